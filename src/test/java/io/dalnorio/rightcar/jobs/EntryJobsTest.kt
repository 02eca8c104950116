package io.dalnorio.rightcar.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import io.dalnorio.rightcar.console.ConsoleHost
import io.dalnorio.rightcar.console.REGISTERED_PHONE
import io.dalnorio.rightcar.console.signIn
import io.dalnorio.rightcar.console.startSignedIn
import io.dalnorio.rightcar.presentation.activities.localization.LocalizationActivity
import io.dalnorio.rightcar.utils.localization.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * The start and account jobs (E1–E9) run as a user: from the launcher, against the stand-in backend, reading what the
 * screens show.
 */
@RunWith(RobolectricTestRunner::class)
class EntryJobsTest {

    private val newPhone = "+7 900 111-22-33"

    private val ConsoleHost.screenName get() = top?.javaClass?.simpleName

    /** What the console prints for the current screen. */
    private fun ConsoleHost.screen(): String {
        val out = System.out
        val buffer = ByteArrayOutputStream()
        System.setOut(PrintStream(buffer))
        try { show() } finally { System.setOut(out) }
        return buffer.toString()
    }

    private fun String.count(text: String) = windowed(text.length).count { it == text }

    @Test
    fun e1e4FirstOpenShowsHowToUseWhoseButtonLeadsToLogin() {
        val host = ConsoleHost()
        host.start()
        assertEquals("HowToUseActivity", host.screenName)

        host.command("tap skipButton")

        assertEquals("LoginActivity", host.screenName)
        host.stop()
    }

    @Test
    fun e2e9LoginOpensTheMainScreenWithOneNotificationAtATimeMarkedRead() {
        val host = ConsoleHost().startSignedIn()
        assertEquals("MainKickActivity", host.screenName)
        val first = host.screen()
        assertEquals(1, first.count("Your first 10 minutes are free."))

        host.command("tap Not now")
        val second = host.screen()
        assertEquals(0, second.count("Your first 10 minutes are free."))
        assertEquals(1, second.count("The kick-scooter season is open."))
        host.command("tap Not now")
        host.start()

        assertEquals("MainKickActivity", host.screenName)
        assertEquals(0, host.screen().count("The kick-scooter season is open."))
        host.stop()
    }

    @Test
    fun e2DocumentsSheetAndWrongInputsShowTheCodesMessages() {
        val host = ConsoleHost()
        host.start()
        host.command("back")

        host.command("tap tvAcceptanceWithDocs")
        assertTrue(host.screen().contains("Rental rules"))
        host.command("back")

        host.command("tap btnGetSms")
        assertEquals("LoginPhoneFragment", host.screen().lines().first { it.startsWith("fragment:") }.substringAfter(": "))

        host.command("type etNumber 123")
        host.command("tap btnGetSms")
        assertTrue(host.screen().contains("Incorrect phone number."))

        host.command("type etNumber $REGISTERED_PHONE")
        host.command("tap btnGetSms")
        val wrongCode = if (host.backend.lastSmsCode(REGISTERED_PHONE) == "000000") "111111" else "000000"
        host.command("type codeInput $wrongCode")
        assertTrue(host.screen().contains("Incorrect code."))
        assertEquals("LoginActivity", host.screenName)
        host.stop()
    }

    @Test
    fun e1e2e3NewPhoneRegistersWithFieldsAndPhotosThenOpensTheMap() {
        val host = ConsoleHost()
        host.start()
        host.command("back")
        host.start()
        host.command("wait")
        host.signIn(newPhone)
        assertEquals("RegistrationActivity", host.screenName)
        host.start()
        host.command("wait")
        assertEquals("RegistrationActivity", host.screenName)
        val picture = java.io.File.createTempFile("doc", ".jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        host.command("tap Passport")
        host.command("photo ${picture.path}")
        host.command("tap Driving licence")
        host.command("photo ${picture.path}")
        val inputs = allViews(host.top!!.window.decorView).filterIsInstance<android.widget.EditText>()
        inputs.first { it.hint == "Full name" }.setText("Ivan Ivanov")
        inputs.first { it.hint == "E-mail" }.setText("ivan@example.com")
        host.command("tap registrationSendDocumentsButton")
        host.command("wait")

        assertEquals("MainKickActivity", host.screenName)
        host.start()
        host.command("wait")
        assertEquals("MainKickActivity", host.screenName)
        host.stop()
    }

    private fun allViews(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun e6RegionPickedFromTheMapButtonChangesTheMapAndTheProfile() {
        val host = ConsoleHost().startSignedIn()
        host.start()
        host.command("wait")
        host.command("tap Not now")
        host.command("tap Not now")
        assertTrue(host.screen().contains("mapRegions  MaterialButton  Moscow"))

        host.command("tap mapRegions")
        host.command("wait")
        // The regions are the rows of the dialog's list, which takes its taps as item clicks.
        val list = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.ListView>(android.R.id.list)
            ?: allViews(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<android.widget.ListView>().first()
        val row = (0 until list.adapter.count).first { list.adapter.getItem(it).toString().contains("Saint Petersburg") }
        list.performItemClick(list.getChildAt(row), row, list.adapter.getItemId(row))
        host.command("wait")

        assertTrue(host.screen().contains("mapRegions  MaterialButton  Saint Petersburg"))
        host.start()
        host.command("wait")
        assertTrue(host.screen().contains("mapRegions  MaterialButton  Saint Petersburg"))
        host.stop()
    }

    @Test
    fun e7LanguagePickedIsStoredAndTheAppStartsAgain() {
        val controller = Robolectric.buildActivity(LocalizationActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(io.dalnorio.rightcar.R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val russian = (0 until list.childCount).map { list.getChildAt(it) }
            .first { v -> allTexts(v).any { it.equals("русский", ignoreCase = true) } }
        russian.performClick()

        assertEquals("ru", PreferencesManager(activity).appLanguage)
        assertEquals("SplashScreenActivity", shadowOf(activity).nextStartedActivity.component?.shortClassName?.substringAfterLast('.'))
    }

    private fun allTexts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun e8DataMessageShowsItsNotification() {
        val host = ConsoleHost().startSignedIn()
        host.command("push title=Hello content=World button=Ok type=3")

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.last()
        assertEquals("World", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        host.stop()
    }
}
