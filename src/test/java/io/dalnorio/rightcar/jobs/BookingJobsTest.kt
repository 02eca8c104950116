/*
 * Drives the booking screens through ConsoleHost text commands (tap, type, photo, wait, back) and
 * reads the shown views back by id name or text to assert on them. The helpers chain as the
 * screens do: openBookingMain, then search and chooseFirstSlot to create a booking, or
 * rateUpcomingBooking to take the existing booking through inspection. bookFromAnotherDevice
 * changes the backend's state over HTTP behind the app's back. Each UI test ends with host.stop().
 * The last four tests build BookingUpdateManager, the future-booking timer and the inspection UI
 * states directly, with no host.
 */
package io.dalnorio.rightcar.jobs

import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.console.ConsoleHost
import io.dalnorio.rightcar.console.REGISTERED_PHONE
import io.dalnorio.rightcar.console.startSignedIn
import io.dalnorio.rightcar.domain.models.inner.TimerFutureBookingInfo
import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.presentation.ui_states.inspection.CommentUiState
import io.dalnorio.rightcar.presentation.ui_states.inspection.PhotosUiState
import io.dalnorio.rightcar.stub.backend.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone

/**
 * Booking jobs B1–B4 as a user reaches them: main screen's drawer switcher -> booking main with the nearest bookings
 * (the stand-in gives the registered phone one booking starting 20 minutes after sign-in), search on a date two days
 * ahead (slots are offered there at any hour), create, and the booking view from pre-start to finish.
 */
@RunWith(RobolectricTestRunner::class)
class BookingJobsTest {

    /**
     * Walks the top activity's decor view and keeps only the views actually shown, so hidden
     * layouts and collapsed sheets never match; top!! fails if no activity is up.
     */
    private fun ConsoleHost.views(): List<View> = views(top!!.window.decorView).filter { it.isShown }

    /**
     * Fails with a null pointer if the top activity has no view with that id.
     */
    private fun ConsoleHost.text(id: Int): String = top!!.findViewById<TextView>(id).text.toString()

    private fun ConsoleHost.shown(id: Int): Boolean = top!!.findViewById<View>(id).isShown

    /** Signs in, opens the drawer from the map's menu button and switches to booking. */
    private fun openBookingMain(): ConsoleHost {
        val host = ConsoleHost().startSignedIn()
        // The flow chosen last is kept in the process's data store, so a later test may start in booking already.
        if (host.top?.javaClass?.simpleName != "BookingActivity") {
            // The menu button opens the drawer, whose booking button switches flows; the wait lets
            // the new activity come up before anything is read.
            host.command("tap mapMenuCard")
            host.command("tap bookingBtn")
            host.command("wait")
        }
        return host
    }

    /** The dialog fragments showing on the top activity. */
    private fun ConsoleHost.dialogs(): List<DialogFragment> {
        // Collects each fragment followed by everything in its child fragment manager, depth
        // first, so sheets hosted inside other fragments are found too, and the last one in the
        // list is the one added last.
        fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
        // Fragments that stay attached after their dialog is dismissed are dropped, since only a
        // dialog that is showing counts.
        return fragments((top as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
            .filter { it.dialog?.isShowing == true }
    }

    /** The bottom sheet shown last. */
    private fun ConsoleHost.sheet(): DialogFragment = dialogs().last()

    /**
     * As a user picks a date: the picker's keyboard mode (its header toggle), the date typed as the field shows
     * dates, OK. (The console's taps on a month grid can't page the calendar to the next month.)
     */
    private fun ConsoleHost.pickDate(date: LocalDate) {
        command("tap dateValue")
        command("tap mtrl_picker_header_toggle")
        // single() fails the test unless the keyboard mode shows exactly one text field.
        val field = views(dialogs().last().requireDialog().window!!.decorView).filterIsInstance<EditText>().single()
        // Formatting in UTC keeps the UTC start of day on that same calendar day whatever the
        // default zone is.
        val format = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        field.setText(format.format(Date(date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())))
        command("tap confirm_button")
        command("wait")
    }

    /**
     * getResourceEntryName throws for an id with no resource entry, such as one generated at run
     * time; runCatching turns that into null, like NO_ID.
     */
    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** Texts of the shown views with that id name. */
    private fun ConsoleHost.texts(name: String): List<String> =
        views().filter { idName(it) == name }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** From booking main: search two days ahead (slots at any hour) in the last interval offered. */
    private fun ConsoleHost.search() {
        command("tap searchBtn")
        command("wait")
        pickDate(LocalDate.now(ZoneOffset.UTC).plusDays(2))
        // The label of the last interval offered is used as the tap target.
        command("tap ${texts("intervalName").last()}")
        command("tap searchAction")
        command("wait")
    }

    /** From the search results: the first object, its first slot chosen; returns the slot's label. */
    private fun ConsoleHost.chooseFirstSlot(): String {
        command("tap Rio")
        command("wait")
        // reserving needs the date, the interval and a slot
        assertFalse(top!!.findViewById<View>(R.id.mainAction).isEnabled)
        // Only labels of the form HH:00 are slots; other value fields on the card, such as the
        // date, don't match. The label is returned so a second client can find the same slot by
        // its start.
        val slot = texts("value").first { it.matches(Regex("\\d\\d:00")) }
        command("tap $slot")
        return slot
    }

    /**
     * An 8×8 JPEG in a temporary file, enough for the photo command to attach.
     */
    private fun jpeg(): File = File.createTempFile("booking", ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Booking main -> the upcoming booking -> pre-start -> inspection with two photos and a comment -> sent. */
    private fun ConsoleHost.rateUpcomingBooking() {
        command("tap Rio")
        command("wait")
        // The first actionNext leads to pre-start, the second to the inspection.
        command("tap actionNext")
        command("wait")
        command("tap actionNext")
        command("wait")
        val photo = jpeg()
        // Each photo takes a tap on the add tile, then the photo command with the file path.
        repeat(2) {
            command("tap +")
            command("photo ${photo.path}")
        }
        command("tap viewUserCommentCard")
        command("type textAreaET Scratch on the left door")
        command("tap bottomDialogAction")
        command("tap actionNext")
        command("wait")
    }

    /** As the user's other phone would: signs in and books [slotLabel] of that object on that date. */
    private fun BackendStub.bookFromAnotherDevice(date: String, objectId: String, slotLabel: String) {
        fun call(path: String, form: String, token: String?): JsonObject {
            // Posts form-encoded fields to the backend's base URL and parses the answer as a JSON
            // object.
            val connection = URL(baseUrl() + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            // The token goes in with the backend's prefix; the signup and auth calls pass none.
            token?.let { connection.setRequestProperty("Authorization", BackendStub.TOKEN_PREFIX + it) }
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
            // getInputStream throws for error statuses, so the error stream is read instead, and a
            // refusal's JSON body is still parsed.
            val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            return JsonParser.parseString(stream.use { String(it.readBytes()) }).asJsonObject
        }
        // Encoded so any reserved character in the phone survives form decoding.
        val phone = URLEncoder.encode(REGISTERED_PHONE, "UTF-8")
        call("api/v2/signup", "SignupForm[username]=$phone", null)
        // The password is the backend's lastSmsCode for the phone, read after the signup call
        // above.
        val token = call("api/v1/auth", "LoginForm[username]=$phone&LoginForm[password]=${lastSmsCode(REGISTERED_PHONE)}", null)
            .get("token").asString
        // The date goes to the backend as given: from dateValue here, or dd/MM/yyyy text in the
        // test with more bookings.
        val query = "date=$date&region_id=1&object_id=$objectId"
        // first throws if no slot's start equals the label, which fails the test.
        val slot = call("api/v3/bookings/search-slots", query, token).getAsJsonArray("slots").map { it.asJsonObject }
            .first { it.get("start").asString == slotLabel }
        // The answer is not checked; the tests then look at what the app shows.
        call("api/v3/bookings/create", "$query&interval_id=${slot.get("interval_id").asString}&slot_id=${slot.get("id").asString}", token)
    }

    @Test
    fun b1BookingMainFromTheDrawerShowsRegionGalleryAndTheNearestBooking() {
        val host = openBookingMain()
        assertEquals("BookingActivity", host.top?.javaClass?.simpleName)
        assertEquals("Moscow", host.text(R.id.regionBtn))
        assertTrue(host.shown(R.id.miniGalleryLayout))
        // Only the booking the registered phone has at sign-in is listed.
        assertEquals(listOf("Rio"), host.texts("modelName"))
        assertFalse(host.shown(R.id.blankResultBookings))
        // View all stays hidden with a single booking; the test with three bookings shows it.
        assertFalse(host.shown(R.id.bookingsViewAll))
        host.stop()
    }

    @Test
    fun b2SearchByDateAndIntervalListsObjectsAndMarksThemOnTheMap() {
        val host = openBookingMain()
        host.search()
        // The count shown for the search two days ahead with the last interval.
        assertEquals("2 vehicles found", host.text(R.id.objectsCount))
        // a date other than the one the search opened with can be reset
        assertTrue(host.shown(R.id.dateReset))
        host.command("tap goToMapBtn")
        host.command("wait")
        // Map markers are buttons labelled with the model, so the two vehicles found appear as two
        // Rio buttons.
        assertEquals(listOf("Rio", "Rio"), host.views().filterIsInstance<Button>().map { it.text.toString() }.filter { it == "Rio" })
        host.stop()
    }

    @Test
    fun b3BookingFromASlotShowsTheResultSheetAndJoinsTheNearestBookings() {
        val host = openBookingMain()
        host.search()
        host.chooseFirstSlot()
        assertTrue(host.top!!.findViewById<View>(R.id.mainAction).isEnabled)
        host.command("tap mainAction")
        host.command("wait")
        val sheet = host.sheet()
        assertEquals("BookingCreateResultBottomFragment", sheet.javaClass.simpleName)
        assertEquals("Vehicle: E301EE77", sheet.requireView().findViewById<TextView>(R.id.numberValue).text.toString())
        host.command("tap bottomDialogBtnMain")
        // Closing the result sheet goes back to booking main, whose nearest bookings now hold the
        // sign-in booking and the new one.
        host.command("wait")
        assertEquals(listOf("Rio", "Rio"), host.texts("modelName"))
        host.stop()
    }

    @Test
    fun b3ASlotTakenMeanwhileIsRefusedWithTheServersMessage() {
        val host = openBookingMain()
        host.search()
        // Read before choosing the slot, in the form the date field shows.
        val date = host.text(R.id.dateValue)
        val slot = host.chooseFirstSlot()
        // Books the same slot after the app has shown it free but before the app sends its own
        // create call.
        host.backend.bookFromAnotherDevice(date, "301", slot)
        host.command("tap mainAction")
        assertEquals(listOf("The slot is already taken. Choose another one."), host.texts("snackbar_text"))
        // The refusal keeps the user on the create screen, so another slot can be chosen.
        assertEquals("BookingCreateFragment", (host.top as FragmentActivity).supportFragmentManager.fragments.last().javaClass.simpleName)
        host.stop()
    }

    @Test
    fun b4PreStartStartRateAndActLeadToTheRentWithItsCommands() {
        val host = openBookingMain()
        host.rateUpcomingBooking()
        assertEquals("Inspection sent", host.text(R.id.toolbarTitle))
        host.command("tap helperDocuments")
        host.command("wait")
        assertEquals("ReaderActivity", host.top?.javaClass?.simpleName)
        assertEquals("Acceptance act", host.text(R.id.toolbarTitle))
        host.command("back")
        host.command("tap actionNext")
        host.command("wait")
        assertEquals("Rent in progress", host.text(R.id.toolbarTitle))
        // The rent offers these two commands and no longer offers photo adding.
        assertEquals(listOf("Open", "Close"), host.texts("commandName"))
        assertFalse(host.shown(R.id.photosAddingView))
        host.command("tap firstCommand")
        assertEquals("CommandBottomSheetFragment", host.sheet().javaClass.simpleName)
        host.command("tap bottom_dialog_button_right")
        host.command("wait")
        // Both no open dialog and no snackbar after confirming mean the command went through.
        assertEquals(emptyList<DialogFragment>(), host.dialogs())
        assertEquals(emptyList<String>(), host.texts("snackbar_text"))
        host.stop()
    }

    @Test
    fun b4FinishWithStopPhotosShowsTheFinishResult() {
        val host = openBookingMain()
        host.rateUpcomingBooking()
        // After rateUpcomingBooking, actionNext leads on to the rent, as in the test above.
        host.command("tap actionNext")
        host.command("wait")
        host.command("tap actionFinish")
        host.command("tap bottomDialogAction")
        host.command("wait")
        host.command("tap +")
        host.command("photo ${jpeg().path}")
        host.command("tap action")
        host.command("wait")
        val sheet = host.sheet()
        assertEquals("BookingFinishResultBottomFragment", sheet.javaClass.simpleName)
        assertEquals("Booking finished", sheet.requireView().findViewById<TextView>(R.id.dialogTitle).text.toString())
        // The total the backend charges for this finished booking.
        assertEquals("500 RUB", sheet.requireView().findViewById<TextView>(R.id.totalAmountValue).text.toString())
        host.command("tap bottomDialogBtnMain")
        host.command("wait")
        // back on booking main the finished booking has left the nearest bookings
        assertEquals("BookingActivity", host.top?.javaClass?.simpleName)
        // The blank state shows because the finished booking was the only one.
        assertTrue(host.shown(R.id.blankResultBookings))
        host.stop()
    }

    @Test
    fun b4CancelWithConfirmationEndsTheBooking() {
        val host = openBookingMain()
        host.command("tap Rio")
        host.command("wait")
        // Opening the booking from booking main leads to the rental activity; finishing from there
        // ends with a cancellation, not a finish.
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
    fun cancellingDuringTheInspectionCancelsTheRental() {
        val host = openBookingMain()
        host.command("tap Rio")
        host.command("wait")
        host.command("tap actionNext")
        host.command("wait")
        host.command("tap actionNext")
        host.command("wait")
        assertEquals("Inspection", host.text(R.id.toolbarTitle))
        host.command("tap actionFinish")
        // During the inspection, finishing first asks for confirmation in its own sheet.
        assertEquals("BookingCancelConfirmationBottomFragment", host.sheet().javaClass.simpleName)
        host.command("tap bottomDialogAction")
        host.command("wait")
        assertEquals("Booking cancelled", host.sheet().requireView().findViewById<TextView>(R.id.dialogTitle).text.toString())
        host.stop()
    }

    @Test
    fun bookingMainShowsTheFirstTwoOfMoreBookingsAndViewAll() {
        val host = ConsoleHost().startSignedIn()
        val date = LocalDate.now(ZoneOffset.UTC).plusDays(2).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // Two more bookings exist on the backend before booking main loads, three in all.
        host.backend.bookFromAnotherDevice(date, "301", "17:00")
        host.backend.bookFromAnotherDevice(date, "301", "18:00")
        // No wait between the two taps, only the one below, which also covers the case where
        // booking main is already open.
        if (host.top?.javaClass?.simpleName != "BookingActivity") {
            host.command("tap mapMenuCard")
            host.command("tap bookingBtn")
        }
        host.command("wait")
        // Of the three bookings only the first two are listed, and view all is offered.
        assertEquals(listOf("Rio", "Rio"), host.texts("modelName"))
        assertTrue(host.shown(R.id.bookingsViewAll))
        host.stop()
    }

    @Test
    fun updateManagerAsksOnceUntilTheStatusChanges() {
        fun booking(status: String) = io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData(
            "1", status, "", "", null, "", null, null, null, null, null, null)
        var asked = 0
        // The lambda counts each time the manager asks for an update.
        val manager = io.dalnorio.rightcar.presentation.activities.booking.rental.BookingUpdateManager { asked++ }
        manager.setUpdateNeed(booking("pending"))
        // The same status again does not ask again.
        manager.setUpdateNeed(booking("pending"))
        assertEquals(1, asked)
        // A null result changes nothing: the pending status below still does not ask.
        kotlinx.coroutines.runBlocking { manager.handleUpdateSuccessResult(null) }
        manager.setUpdateNeed(booking("pending"))
        assertEquals(1, asked)
        // An answer with a new status does not ask by itself; the next setUpdateNeed with that
        // status does.
        kotlinx.coroutines.runBlocking { manager.handleUpdateSuccessResult(booking("active")) }
        assertEquals(1, asked)
        manager.setUpdateNeed(booking("active"))
        assertEquals(2, asked)
    }

    @Test
    fun futureBookingTimerTextIsDayLongOrMinuteShortOrElapsed() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        fun text(seconds: Long) = TimerFutureBookingInfo(seconds).getReadyTimerTextForShow(seconds).getReadyText(context)
        // 86401 seconds, one more than a day, gives the day-long text; 59 seconds gives the
        // under-a-minute text.
        assertEquals(context.getString(R.string.booking_view_future_timer_more_than_day), text(86401))
        assertEquals(context.getString(R.string.booking_view_future_timer_less_than_minute), text(59))
        // 3725 seconds is 1 h 2 min 5 s, shown without padding the hours.
        assertEquals("1:02:05", text(3725))
        // Exactly 86400 seconds is still counted down as 24:00:00, so the day-long text starts
        // only above a day.
        assertEquals("24:00:00", text(86400))
    }

    @Test
    fun photosAreSentPairedInOrderWithTheirNamesAndACommentOnlyWithBothParts() {
        val photos = PhotosUiState(photos = listOf(PhotoInspectionInfo(0, isAddItem = true), PhotoInspectionInfo(2, "/b.jpg"),
            PhotoInspectionInfo(3, " "), PhotoInspectionInfo(1, "/a.jpg"), PhotoInspectionInfo(4, "/c.jpg")))
        // The add tile and the blank path are skipped; the rest are paired with the names in list
        // order, not by number (the photo numbered 2 goes to p1), and the third photo is dropped
        // because only two names are given.
        assertEquals(mapOf("p1" to "/b.jpg", "p2" to "/a.jpg"), photos.getImagesForSend(listOf("p1", "p2")))
        // No names give an empty map.
        assertEquals(emptyMap<String, String>(), photos.getImagesForSend(emptyList()))
        assertEquals(mapOf("comment" to "Dent"), CommentUiState(userText = "Dent", fieldName = "comment").getCommentForRentStop())
        // Without a field name, and below with blank text, the comment is not sent.
        assertNull(CommentUiState(userText = "Dent").getCommentForRentStop())
        assertNull(CommentUiState(userText = " ", fieldName = "comment").getCommentForRentStop())
    }
}
