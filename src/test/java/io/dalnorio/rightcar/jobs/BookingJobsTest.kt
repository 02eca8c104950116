package io.dalnorio.rightcar.jobs

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.drawerlayout.widget.DrawerLayout
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.console.ConsoleHost
import io.dalnorio.rightcar.domain.models.inner.TimerFutureBookingInfo
import io.dalnorio.rightcar.console.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Booking jobs B1–B4 as a user reaches them: main screen's drawer switcher -> booking. */
@RunWith(RobolectricTestRunner::class)
class BookingJobsTest {

    private fun ConsoleHost.views(): List<View> {
        fun all(v: View): List<View> = if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
        return all(top!!.window.decorView).filter { it.isShown }
    }

    private fun ConsoleHost.text(id: Int): String = top!!.findViewById<TextView>(id).text.toString()

    /** Signs in, opens the drawer from the map's menu button and switches to booking. */
    private fun openBookingMain(): ConsoleHost {
        val host = ConsoleHost().startSignedIn()
        // The flow chosen last is kept in the process's data store, so a later test may start in booking already.
        if (host.top?.javaClass?.simpleName == "BookingActivity") return host
        repeat(3) { runCatching { host.command("tap Not now") } }
        host.command("tap mapMenuCard")
        // The console runs no drawing, so the drawer's slide animation never ends: it is opened without one.
        val drawer = host.top!!.findViewById<DrawerLayout>(R.id.drawer_layout)
        if (!drawer.isDrawerOpen(GravityCompat.START)) drawer.openDrawer(GravityCompat.START, false)
        host.command("wait")
        host.command("tap bookingBtn")
        host.command("wait")
        return host
    }

    /** From booking main: search on today's date (the picker's preset) in the last interval offered. */
    private fun ConsoleHost.searchToday(): String {
        command("tap searchBtn")
        command("wait")
        command("tap dateValue")
        command("tap confirm_button")
        command("wait")
        val interval = views().filter { idName(it) == "intervalName" }.map { (it as TextView).text.toString() }.last()
        command("tap $interval")
        command("tap searchAction")
        command("wait")
        return interval
    }

    /** The bottom sheet shown last. */
    private fun ConsoleHost.sheet(): DialogFragment =
        (top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** Texts of the shown views with that id name. */
    private fun ConsoleHost.texts(name: String): List<String> =
        views().filter { idName(it) == name }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** Books the first slot offered today for the first object found; returns the slot's label. */
    private fun ConsoleHost.bookFirstSlot(): String {
        searchToday()
        command("tap Rio")
        command("wait")
        val slot = texts("value").first { it.matches(Regex("\\d\\d:00")) }
        command("tap $slot")
        command("tap mainAction")
        command("wait")
        return slot
    }

    @Test
    fun b1BookingMainShowsRegionGalleryAndNoBookingsYet() {
        val host = openBookingMain()
        assertEquals("BookingActivity", host.top?.javaClass?.simpleName)
        assertEquals("Moscow", host.text(R.id.regionBtn))
        assertTrue(host.top!!.findViewById<View>(R.id.miniGalleryLayout).isShown)
        assertTrue(host.top!!.findViewById<View>(R.id.blankResultBookings).isShown)
        host.stop()
    }

    @Test
    fun b2SearchByDateAndIntervalListsObjectsAndMarksThemOnTheMap() {
        val host = openBookingMain()
        host.searchToday()
        assertEquals("2 vehicles found", host.text(R.id.objectsCount))
        host.command("tap goToMapBtn")
        host.command("wait")
        assertEquals(listOf("Rio", "Rio"), host.views().filterIsInstance<Button>().map { it.text.toString() }.filter { it == "Rio" })
        host.stop()
    }

    @Test
    fun b3BookingFromASlotShowsTheResultSheetAndTheNearestBooking() {
        val host = openBookingMain()
        host.bookFirstSlot()
        val sheet = host.sheet()
        assertEquals("BookingCreateResultBottomFragment", sheet.javaClass.simpleName)
        assertEquals("Vehicle: E301EE77", sheet.requireView().findViewById<TextView>(R.id.numberValue).text.toString())
        host.command("tap bottomDialogBtnMain")
        host.command("wait")
        assertEquals(listOf("Rio"), host.texts("modelName"))
        host.stop()
    }

    @Test
    fun b4CancelWithConfirmationEndsTheBooking() {
        val host = openBookingMain()
        host.bookFirstSlot()
        host.command("tap bottomDialogBtnMain")
        host.command("wait")
        host.command("tap Rio")
        host.command("wait")
        assertEquals("BookingRentalActivity", host.top?.javaClass?.simpleName)
        host.command("tap actionFinish")
        host.command("tap bottomDialogAction")
        host.command("wait")
        val sheet = host.sheet()
        assertEquals("BookingFinishResultBottomFragment", sheet.javaClass.simpleName)
        assertEquals("Booking cancelled", sheet.requireView().findViewById<TextView>(R.id.dialogTitle).text.toString())
        host.stop()
    }

    @Test
    fun futureBookingTimerTextIsDayLongOrMinuteShortOrElapsed() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        fun text(seconds: Long) = TimerFutureBookingInfo(seconds).getReadyTimerTextForShow(seconds).getReadyText(context)
        assertEquals(context.getString(R.string.booking_view_future_timer_more_than_day), text(86401))
        assertEquals(context.getString(R.string.booking_view_future_timer_less_than_minute), text(59))
        assertEquals("1:02:05", text(3725))
        assertEquals("24:00:00", text(86400))
    }
}
