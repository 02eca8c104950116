package io.dalnorio.rightcar.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.console.ConsoleHost
import io.dalnorio.rightcar.console.startSignedIn
import io.dalnorio.rightcar.presentation.widgets.map.MapViewImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Car-sharing jobs C1–C9 as a user runs them: sign in, switch the map to cars with the vehicle type button, then
 * taps and typed input against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class CarSharingJobsTest {

    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    private fun ConsoleHost.markers(): List<String> =
        views(top!!.window.decorView).filterIsInstance<MapViewImpl>().flatMap { views(it) }
            .filterIsInstance<Button>().map { it.text.toString() }

    private fun ConsoleHost.texts(): String {
        val out = java.io.ByteArrayOutputStream()
        val old = System.out
        System.setOut(java.io.PrintStream(out))
        try { show() } finally { System.setOut(old) }
        return out.toString()
    }

    /** Signs in on the kick map, taps the car button of the vehicle types and gives a position near the cars. */
    private fun carSharing(): ConsoleHost {
        val host = ConsoleHost().startSignedIn()
        val types = views(host.top!!.window.decorView).first { it.id == R.id.mapVehiclesRecyclerView } as ViewGroup
        types.getChildAt(1).performClick()
        host.command("wait")
        host.command("location 55.7558 37.6173")
        host.command("wait")
        repeat(15) { if (!host.texts().contains("Button  Polo")) host.command("wait") }
        assertEquals("MainCarSharingActivity", host.top?.javaClass?.simpleName)
        return host
    }

    /** Runs the app (a few `wait`s) until [text] is on the screen; the answers and views come in their own time. */
    private fun ConsoleHost.shows(text: String): Boolean {
        repeat(6) { if (texts().contains(text)) return true; command("wait") }
        return texts().contains(text)
    }

    private fun ConsoleHost.tapShown(target: String) {
        shows(target)
        command("tap $target")
    }

    private fun job(steps: ConsoleHost.() -> Unit) {
        val host = carSharing()
        try { host.steps() } finally { host.stop() }
    }

    private fun ConsoleHost.reserveFirstCar() {
        tapShown("Polo")
        command("wait")
        tapShown("btnObjectReserveStart")
        command("wait")
    }

    @Test
    fun c1MapShowsFreeCarsAndTheQrButton() = job {
        assertTrue(markers().containsAll(listOf("Polo", "Camry")))
        assertTrue(shows("mapBtnFindQr"))
    }

    @Test
    fun c2CarCardShowsTariffsAndAddress() = job {
        tapShown("Polo")
        command("wait")
        assertTrue(shows("A101AA77"))
        assertTrue(shows("Per minute"))
        assertTrue(shows("Tverskaya st. 7"))
    }

    @Test
    fun c3ReserveMakesTheCarTheUsersOwn() = job {
        reserveFirstCar()
        assertTrue(shows("stateName  AppCompatTextView  Reserved"))
        assertTrue(shows("reservedStateCancelReserveBnt"))
        assertTrue("Polo" !in markers())
    }

    @Test
    fun c4DebtorIsAnsweredUnpaidAndCancelReturnsTheCar() = job {
        reserveFirstCar()
        tapShown("debtorPayAction")
        command("wait")
        assertTrue(shows("the bank declined it"))
        command("back")
        tapShown("reservedStateCancelReserveBnt")
        tapShown("Cancel reserve")
        command("wait")
        assertTrue(shows("totalAmountValue"))
        assertTrue(markers().containsAll(listOf("Polo", "Camry")))
    }

    @Test
    fun c5StartTheRentOpensTheInspection() = job {
        reserveFirstCar()
        tapShown("reservedStateGoRentBnt")
        command("wait")
        assertTrue(shows("stateName  AppCompatTextView  Inspection"))
        assertTrue(shows("objectInfoBtnActionPrimary"))
    }

    @Test
    fun c7TypedCodeOpensThatCar() = job {
        tapShown("mapBtnFindQr")
        command("wait")
        tapShown("qr_input")
        command("type codeInput RC103")
        tapShown("bottomDialogAction")
        command("wait")
        assertTrue(shows("C103CC77"))
        assertTrue(shows("Bolotnaya sq. 1"))
    }

    @Test
    fun c8c9OfficeInfoAndSupportContacts() = job {
        reserveFirstCar()
        tapShown("RightCar office")
        command("wait")
        assertTrue(shows("dialogTitle  AppCompatTextView  Office"))
        command("back")
        tapShown("helperSupport")
        command("wait")
        assertTrue(shows("support@rightcar.example"))
    }
}
