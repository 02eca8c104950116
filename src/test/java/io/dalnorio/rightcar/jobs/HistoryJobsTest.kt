/*
 * Runs the history jobs under Robolectric: each screen test signs in through ConsoleHost, opens a
 * drawer item with openFromMenu, taps through the screens and reads back the texts of visible
 * views found by their resource id name. The last three tests call the history row mappers, the
 * booking start-date text and the bookings tab view model directly, with no screens and no
 * requests.
 */
package io.dalnorio.rightcar.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.console.ConsoleHost
import io.dalnorio.rightcar.console.startSignedIn
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemData
import io.dalnorio.rightcar.domain.models.history.bonuses.BonusItemData
import io.dalnorio.rightcar.domain.models.history.fines.FineItemData
import io.dalnorio.rightcar.domain.models.history.push_notifications.PushNotificationItemData
import io.dalnorio.rightcar.domain.models.history.rentals.RentalItemData
import io.dalnorio.rightcar.domain.models.inner.views.CommonHistoryItemData
import io.dalnorio.rightcar.extensions.TimeExtensions
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.fragments.history.bookings.list.BookingsHistoryTabs
import io.dalnorio.rightcar.presentation.fragments.history.bookings.list.BookingsListViewModel
import io.dalnorio.rightcar.presentation.widgets.map.MapViewImpl
import io.dalnorio.rightcar.presentation.widgets.map.SomeMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** History jobs H1–H6 as a user reaches them: the main screen's drawer -> history, fines, notifications, bonuses. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {

    /**
     * Simple class name of the activity on top, or null when none is shown.
     */
    private val ConsoleHost.screenName get() = top?.javaClass?.simpleName

    /** Texts of the shown views of the top activity with that id name. */
    private fun ConsoleHost.texts(name: String): List<String> =
        views(top!!.window.decorView).filter { it.isShown && idName(it) == name }.mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * False both when the id is not in the top activity and when the view is hidden.
     */
    private fun ConsoleHost.shown(id: Int): Boolean = top!!.findViewById<View>(id)?.isShown == true

    /** Signs in, opens the drawer from the map's menu button and taps the item (scrolling the menu to it if needed). */
    private fun openFromMenu(item: String): ConsoleHost {
        val host = ConsoleHost().startSignedIn()
        // Closes the two notifications shown after sign-in before the map's menu can be reached.
        repeat(2) { host.command("tap Not now") }
        host.command("tap mapMenuCard")
        host.command("wait")
        // Only visible menu labels count, so an item below the fold triggers one scroll before the
        // tap.
        if (item !in host.texts("menuItemLabel")) host.command("scroll menuRecyclerView")
        host.command("tap $item")
        host.command("wait")
        return host
    }

    @Test
    fun h1HistorySwitchesBetweenRentsAndBookings() {
        val host = openFromMenu("History")
        assertEquals("BoShHistoryActivity", host.screenName)
        // Tab titles are read in screen order, so the order is checked too.
        assertEquals(listOf("Rents", "Bookings"), host.texts("title"))
        assertTrue(host.shown(R.id.paymentsHistoryList))

        host.command("tap Bookings")
        host.command("wait")
        // The fragment names go into the failure message, so a wrong screen shows what was there
        // instead.
        val fragments = (host.top as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }
        assertTrue(fragments.toString(), "BookingsListFragment" in fragments)

        host.command("tap Rents")
        host.command("wait")
        // Rents are listed newest first, as the separator check below confirms.
        assertEquals(listOf("90 RUB", "420 RUB"), host.texts("value"))
        host.stop()
    }

    @Test
    fun h2BookingsHistoryByTabOpensABooking() {
        val host = openFromMenu("History")
        host.command("tap Bookings")
        host.command("wait")
        // The default tab lists one booking, and the Finished tab lists none.
        assertEquals(listOf("Rio"), host.texts("modelName"))

        host.command("tap Finished")
        host.command("wait")
        assertEquals(emptyList<String>(), host.texts("modelName"))

        host.command("tap Active and future")
        host.command("wait")
        host.command("tap Rio")
        host.command("wait")
        assertEquals("BookingRentalActivity", host.screenName)
        host.stop()
    }

    @Test
    fun h3RentalsHistoryOpensDetailWithTrackInsuranceAndInvoices() {
        val host = openFromMenu("History")
        // newest first, a month separator over each month, the unpaid rental marked as debt
        assertEquals(listOf("December", "November"), host.texts("separatorName"))
        assertEquals(listOf("90 RUB", "420 RUB"), host.texts("value"))
        // Exactly one debt label: one of the two rentals is unpaid.
        assertEquals(1, host.texts("labelDebtRed").size)

        host.command("tap 90 RUB")
        host.command("wait")
        assertEquals("SharingRentalHistoryActivity", host.screenName)
        assertTrue(host.shown(R.id.invoiceDebt))
        assertTrue(host.shown(R.id.insuranceLabel))
        var map: SomeMap? = null
        // The map is handed over on the main looper, so idling delivers it before the track is
        // read.
        host.top!!.findViewById<MapViewImpl>(R.id.mapView).getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        val track = SomeMap::class.java.getDeclaredField("rentalTrack").apply { isAccessible = true }.get(map) as List<LatLngNew>
        assertEquals(listOf(55.7539 to 37.6208, 55.7560 to 37.6250, 55.7585 to 37.6302), track.map { it.latitude to it.longitude })

        host.command("tap rentalInvoicesMaterialCard")
        host.command("wait")
        assertEquals(listOf("Invoice #802"), host.texts("invoiceLabel"))
        host.command("tap invoiceLabel")
        host.command("wait")
        // The fragment added last is the one the invoice tap opened.
        val invoice = (host.top as FragmentActivity).supportFragmentManager.fragments.last()
        assertEquals("RentalInvoiceDetailFragment", invoice.javaClass.simpleName)
        assertEquals("90 RUB", invoice.requireView().findViewById<TextView>(R.id.invoiceAmount).text.toString())
        assertTrue(invoice.requireView().findViewById<View>(R.id.invoiceDebt).isShown)

        // Two backs leave the invoice screens and return to the rental detail, where the insurance
        // label is tapped.
        host.command("back")
        host.command("back")
        host.command("tap insuranceLabel")
        host.command("wait")
        assertEquals("InsuranceActivity", host.screenName)
        host.stop()
    }

    @Test
    fun h4FinesOpenTheirInnerAndOuterDetail() {
        val host = openFromMenu("Fines")
        assertEquals("FinesActivity", host.screenName)
        assertEquals(listOf("500 RUB", "750 RUB"), host.texts("value"))
        // One of the two fines is unpaid; the detail of the 500 RUB fine shows the debt.
        assertEquals(1, host.texts("labelDebtRed").size)

        host.command("tap 500 RUB")
        host.command("wait")
        var fragments = (host.top as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }
        assertEquals("FineInnerDetailFragment", fragments.last())
        assertTrue(host.shown(R.id.invoiceDebt))

        host.command("back")
        host.command("tap 750 RUB")
        host.command("wait")
        fragments = (host.top as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass.simpleName }
        // The second fine opens the other kind of detail fragment, so both kinds are reached.
        assertEquals("FineOuterDetailFragment", fragments.last())
        host.stop()
    }

    @Test
    fun h5PushHistoryByTypeOpensOne() {
        val host = openFromMenu("Notifications")
        assertEquals("PushNotificationsActivity", host.screenName)
        // With no filter the history lists every type; the Offers tab keeps only the offer.
        assertEquals(listOf("Your account is ready.", "20% off scooters this weekend."), host.texts("description"))

        host.command("tap Offers")
        host.command("wait")
        assertEquals(listOf("20% off scooters this weekend."), host.texts("description"))
        host.command("tap 20% off scooters this weekend.")
        host.command("wait")

        // The sheet is the last dialog fragment added, and its title comes from the notification.
        val sheet = (host.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        assertEquals("Weekend offer", sheet.requireView().findViewById<TextView>(R.id.dialogTitle).text.toString())
        host.stop()
    }

    @Test
    fun h6BonusesShowTheBalanceAndTheHistory() {
        val host = openFromMenu("Bonuses")
        assertEquals("BonusesActivity", host.screenName)
        assertEquals(listOf("300 RUB"), host.texts("bonusesValue"))

        host.command("tap bonusHistoryCard")
        host.command("wait")
        assertEquals(listOf("Welcome bonus"), host.texts("valueSecondary"))
        host.stop()
    }

    @Test
    fun historyRowsMarkUnpaidRentalsAndFinesAsDebtBonusesAsNotOpenableAndPushesByDate() {
        // Two rentals differing only in isPaid, so the debt label follows payment alone.
        val paidRental = CommonHistoryItemData.fromRentalItemData(RentalItemData(1, "2026-11-15T09:30:00+0300", isPaid = true))
        val unpaidRental = CommonHistoryItemData.fromRentalItemData(RentalItemData(2, "2026-11-15T09:30:00+0300", isPaid = false))
        assertFalse(paidRental.isLabelDebtVisible)
        assertTrue(unpaidRental.isLabelDebtVisible)
        assertTrue(unpaidRental.isChevronVisible)

        assertTrue(CommonHistoryItemData.fromFineItemData(FineItemData(3, isPaid = false)).isLabelDebtVisible)
        assertFalse(CommonHistoryItemData.fromFineItemData(FineItemData(4, isPaid = true)).isLabelDebtVisible)

        val bonus = CommonHistoryItemData.fromBonusItemData(BonusItemData(5, label = "Welcome bonus"))
        // Bonus rows show no chevron, so they cannot be opened, and they carry their label as
        // secondary text.
        assertFalse(bonus.isChevronVisible)
        assertFalse(bonus.isLabelDebtVisible)
        assertEquals("Welcome bonus", bonus.valueSecondaryText)

        val date = "2026-12-01T10:00:00+0300"
        val push = CommonHistoryItemData.fromPushNotificationItemData(PushNotificationItemData(6, date, message = "Hello"))
        val context = RuntimeEnvironment.getApplication()
        // A push row shows its date in the secondary label in the same format TimeExtensions
        // gives, has no main label and shows its message as the description.
        assertEquals(TimeExtensions.getDayAndMonthAndYearWithHoursAndMinutes(date), push.labelSecondaryText!!.getReadyText(context))
        assertEquals(null, push.labelText)
        assertEquals("Hello", push.descriptionText)
    }

    @Test
    fun bookingStartDateIsRightNowWhenActiveElseTodayTomorrowOrTheDate() {
        val context = RuntimeEnvironment.getApplication()
        val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        // Noon keeps the time well inside the day, so the day read back from the text is the day
        // meant.
        fun noon(date: LocalDate) = ZonedDateTime.of(date, LocalTime.NOON, ZoneId.systemDefault()).format(iso)
        fun text(status: String, start: String) = BookingItemData("1", status, start, start, null).getDateStartAsText(context)
        // "today" by the app's clock, which is Robolectric's
        val today = Instant.ofEpochMilli(ShadowSystem.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate()

        // An active booking reads "Right now" even when its start is five days ahead.
        assertEquals("Right now", text("active", noon(today.plusDays(5))))
        assertEquals("Today", text("pending", noon(today)))
        assertEquals("Tomorrow", text("pending", noon(today.plusDays(1))))
        val later = noon(today.plusDays(5))
        // Beyond tomorrow the text is the plain date in the same format TimeExtensions gives.
        assertEquals(TimeExtensions.getTimeDDMMYYYYFromISOString(later), text("pending", later))
    }

    @Test
    fun bookingsHistoryTabClickSelectsOnlyThatTabAndTheSelectedOneIsIgnored() {
        // Every gateway call throws, so switching tabs must not send a request.
        val gateway = Proxy.newProxyInstance(RestGateway::class.java.classLoader, arrayOf(RestGateway::class.java)) { _, _, _ ->
            error("no request expected")
        } as RestGateway
        val viewModel = BookingsListViewModel(gateway, SavedStateHandle())
        shadowOf(Looper.getMainLooper()).idle()
        val initial = viewModel.loadTypesData.value!!
        // The ACTIVE_AND_FUTURE tab starts as the only selected one.
        assertEquals(listOf(BookingsHistoryTabs.ACTIVE_AND_FUTURE), initial.filter { it.isSelected }.map { it.tab })

        viewModel.onLoadTypeAdapterClick(initial.first { it.tab == BookingsHistoryTabs.FINISHED })
        shadowOf(Looper.getMainLooper()).idle()
        val finished = viewModel.loadTypesData.value!!
        assertEquals(listOf(BookingsHistoryTabs.FINISHED), finished.filter { it.isSelected }.map { it.tab })

        viewModel.onLoadTypeAdapterClick(finished.first { it.tab == BookingsHistoryTabs.FINISHED })
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the tab already selected keeps the very same list instance, so nothing new is
        // published.
        assertTrue(finished === viewModel.loadTypesData.value)
    }
}
