package io.dalnorio.rightcar.console

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start as a user meets it: the launcher shows how to use on the first open, back leads to login, the code the
 * stand-in sent signs in, and the app goes on to the main screen of the first rent flow.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherWithoutTokenLogsInAndOpensTheFirstFlow() {
        val host = ConsoleHost()
        host.start()
        assertEquals("HowToUseActivity", host.top?.javaClass?.simpleName)
        host.command("back")
        assertEquals("LoginActivity", host.top?.javaClass?.simpleName)

        host.signIn()

        assertEquals("MainKickActivity", host.top?.javaClass?.simpleName)
        host.stop()
    }
}
