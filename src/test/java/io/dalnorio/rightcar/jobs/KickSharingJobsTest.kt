package io.dalnorio.rightcar.jobs

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.console.ConsoleHost
import io.dalnorio.rightcar.console.startSignedIn
import io.dalnorio.rightcar.presentation.activities.instructions.InstructionsActivity
import io.dalnorio.rightcar.presentation.activities.instructions.InstructionsDebugActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/**
 * The kick-sharing jobs K1–K7 as a user runs them from the app's start against the stand-in backend: the map with
 * scooters and stations, reserve through the agreements and tariff warning sheets, several rentals in tabs, the rent
 * start through the instructions, the finish with a photo and the rent summary, the station's objects, the instructions.
 */
@RunWith(RobolectricTestRunner::class)
class KickSharingJobsTest {

    private lateinit var host: ConsoleHost

    @After
    fun stop() = host.stop()

    /** The screen as the console prints it. */
    private fun screen(): String {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out))
        try { host.show() } finally { System.setOut(console) }
        return out.toString().also { println(it) }
    }

    private fun assertShows(vararg texts: String) {
        val shown = screen()
        texts.forEach { assertTrue("'$it' not shown", shown.contains(it)) }
    }

    /** Signs in and closes the server notifications' dialogs as a user would. */
    private fun signedIn() {
        host = ConsoleHost().startSignedIn()
        repeat(4) { host.command("tap Not now") }
    }

    /** Selects the scooter of the given label and reserves it through the agreements and the tariff warning. */
    private fun reserve(label: String, firstReserve: Boolean = true) {
        host.command("tap $label")
        host.command("wait")
        host.command("tap btnObjectReserveStart")
        if (firstReserve) {
            toggle(R.id.checkbox_agreements)
            host.command("tap bottomDialogAction")
            host.command("tap dialogAction")
        }
        host.command("wait")
    }

    private fun startRent() {
        host.command("tap reservedStateGoRentBnt")
        host.command("wait")
        host.command("tap nextStepButton")
        host.command("wait")
    }

    @Test
    fun k1MapShowsScootersStationsAndTogglesParkingZones() {
        signedIn()
        assertShows("Button  Max G30", "Button  Manezhnaya", "Button  Kitay-Gorod")

        // the user opens the app again: the launcher loads the setup, which shows the parking button
        host.start()
        repeat(4) { host.command("tap Not now") }
        val parking = host.top!!.findViewById<View>(R.id.btnParkingLayout)
        assertTrue(parking.isShown && parking.isActivated)
        host.command("tap btnParkingLayout")
        assertFalse(host.top!!.findViewById<View>(R.id.btnParkingLayout).isActivated)
    }

    @Test
    fun k2ReserveGoesThroughAgreementsAndTariffWarningWithInsurance() {
        signedIn()
        host.command("tap Max G30")
        host.command("wait")
        assertShows("Buy a subscription", "Ride insurance", "btnObjectReserveStart  MaterialButton  Reserve")
        toggle(R.id.insuranceSwitch)
        host.command("tap btnObjectReserveStart")
        assertShows("Before the first reserve", "I agree to the rules")
        toggle(R.id.checkbox_agreements)
        host.command("tap bottomDialogAction")
        assertShows("Riding on the pavement is fined.")
        host.command("tap dialogAction")
        host.command("wait")
        assertEquals("ObjectsMultiRentFragment", shownFragments().last())
        assertShows("Reserved", "reservedStateGoRentBnt", "Tariff Per minute")
    }

    @Test
    fun k3SeveralRentalsInTabsWithLightCommandsAndDebtor() {
        signedIn()
        reserve("Max G30")
        // the first start turns the instructions off: the sheet's action starts the rent at once
        host.command("tap reservedStateGoRentBnt")
        host.command("wait")
        host.command("tap doNotShowAnyMoreAction")
        host.command("tap bottomDialogActionHideInstructions")
        host.command("wait")
        assertEquals("MainKickActivity", host.top?.javaClass?.simpleName)

        host.command("tap +")
        host.command("wait")
        reserve("Max G30")
        assertShows("recyclerViewMultiRent  RecyclerView", "value  AppCompatTextView  202", "Reserved")
        assertEquals(listOf("1", "2", "+"), tabs())

        // with the instructions off the second rent starts straight from the card
        host.command("tap reservedStateGoRentBnt")
        host.command("wait")
        assertEquals("MainKickActivity", host.top?.javaClass?.simpleName)
        assertShows("In rent", "value  AppCompatTextView  202")

        host.command("tap Light")
        host.command("wait")
        assertShows("Blink the light?")
        host.command("tap bottom_dialog_button_right")
        host.command("wait")

        host.command("tap showMoreCommandsBtn")
        popupTap("Open the lock")
        assertShows("Open the lock?")
        host.command("back")

        // the stand-in refuses the payment: the debtor sheet tells the refusal
        host.command("tap debtorPayAction")
        host.command("wait")
        assertTrue(shownFragments().contains("RentalDebtorBottomFragment"))
        host.command("back")

        // 202 has a mechanic lock: the pre-finish sheet shows its code and offers no open command
        host.command("tap rentedTakenStateRentCompleteBnt")
        host.command("wait")
        assertTrue(shownFragments().contains("KickSharingPreRentFinishBottomFragment"))
        val sheet = screen()
        assertTrue(sheet.contains("objectMechanicLockCodeText") && sheet.contains("1357"))
        assertFalse(sheet.contains("bottomDialogAction  MaterialButton"))
    }

    private fun tabs(): List<String> {
        val list = host.top!!.findViewById<ViewGroup>(R.id.recyclerViewMultiRent)
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() }
    }

    @Test
    fun k4InstructionsScreenStartsTheRent() {
        signedIn()
        reserve("Max G30")
        host.command("tap reservedStateGoRentBnt")
        host.command("wait")
        assertEquals("RentStartActivity", host.top?.javaClass?.simpleName)
        assertShows("How to start the rent")
        host.command("tap nextStepButton")
        host.command("wait")
        assertEquals("MainKickActivity", host.top?.javaClass?.simpleName)
        assertShows("In rent", "rentedTakenStateRentCompleteBnt")
    }

    @Test
    fun k5FinishWithPhotoShowsTheRentSummary() {
        val photo = File.createTempFile("kick-photo", ".jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        signedIn()
        reserve("Max G30")
        startRent()
        host.command("tap rentedTakenStateRentCompleteBnt")
        host.command("wait")
        assertShows("Park the scooter in the parking zone")
        host.command("tap actionNext")
        host.command("wait")
        host.command("tap takePicture")
        host.command("photo ${photo.path}")
        host.command("tap sendPhotoBtn")
        host.command("wait")
        assertEquals("MainKickActivity", host.top?.javaClass?.simpleName)
        assertTrue(shownFragments().contains("RentResultBottomFragment"))
        assertShows("The rent is finished", "Total: 56 RUB", "Duration: 0 min")
    }

    @Test
    fun k6StationObjectsListSelectsTheObject() {
        signedIn()
        host.command("tap Manezhnaya")
        repeat(6) { host.command("wait") }
        assertTrue(shownFragments().contains("StationObjectsBottomDialogFragment"))
        assertShows("stationNumberLabel  AppCompatTextView  Manezhnaya", "1 vehicle")
        host.command("tap 201")
        host.command("wait")
        assertTrue(shownFragments().contains("ObjectKickSharingSelectedInfoFragment"))
        assertShows("btnObjectReserveStart", "value  AppCompatTextView  201")
    }

    @Test
    fun k7InstructionsForTheRentedScooterAndFromTheDebugChooser() {
        signedIn()
        reserve("Max G30")
        host.command("tap helperInstructions")
        host.command("wait")
        assertEquals("InstructionsActivity", host.top?.javaClass?.simpleName)
        assertShows("How to start the rent", "the electric lock of the scooter opens by itself")

        val chooser = Robolectric.buildActivity(InstructionsDebugActivity::class.java).setup().get()
        chooser.findViewById<View>(R.id.lockTypeElectricRB).performClick()
        chooser.findViewById<View>(R.id.openInstructionsActivity).performClick()
        val next = shadowOf(chooser).nextStartedActivity
        assertEquals(InstructionsActivity::class.java.name, next.component?.className)
        val instructions = Robolectric.buildActivity(InstructionsActivity::class.java, next).setup().get()
        assertTrue(texts(instructions.window.decorView).any { it.contains("the electric lock of the scooter opens by itself") })
    }

    /** A switch or check box takes a check change, not a click listener, so the console's tap can't reach it. */
    private fun toggle(id: Int) {
        val activity = host.top as FragmentActivity
        val fragments = activity.supportFragmentManager.fragments
        val view = fragments.firstNotNullOfOrNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.findViewById<View>(id) }
            ?: activity.findViewById<View>(id)
        view.performClick()
        host.command("wait")
    }

    private fun shownFragments(): List<String> = screen().lines().filter { it.startsWith("fragment: ") }.map { it.removePrefix("fragment: ") }
        .filter { it != "SupportRequestManagerFragment" }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /** Taps an item of the commands popup the multi-rent card shows (a popup window is no dialog the console sees). */
    private fun popupTap(text: String) {
        val fragment = (host.top as FragmentActivity).supportFragmentManager.fragments.first { it.javaClass.simpleName == "ObjectsMultiRentFragment" }
        val popup = fragment.javaClass.getDeclaredField("commandsPopup").apply { isAccessible = true }.get(fragment) as PopupWindow
        var view: View? = find(popup.contentView, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        host.command("wait")
    }

    private fun find(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
}
