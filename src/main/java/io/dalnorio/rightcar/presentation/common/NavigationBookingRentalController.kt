/*
 * Runs the screens of an active booking inside one activity. The rental screen is the base, a
 * stop-photos screen is layered over it, and several bottom dialogs can appear on top; the class
 * also launches the instructions and document reader activities. Fragments and dialogs are guarded
 * by tag so repeated calls do not stack duplicates. The stop-photos screen is the only fragment
 * this class puts on the back stack, under the name TAG_BOOKING_RENTAL, which
 * closeBookingRentalStopPhotosScreen pops.
 */
package io.dalnorio.rightcar.presentation.common

import androidx.fragment.app.FragmentManager
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.contacts.Contacts
import io.dalnorio.rightcar.domain.models.inner.navigation.BookingFinishResultSealed
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData
import io.dalnorio.rightcar.extensions.addAnimationTransition
import io.dalnorio.rightcar.presentation.activities.booking.rental.BookingRentalActivity
import io.dalnorio.rightcar.presentation.activities.instructions.InstructionsActivity
import io.dalnorio.rightcar.presentation.activities.reader.ReaderActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.booking.rentStop.BookingRentalStopPhotosFragment
import io.dalnorio.rightcar.presentation.fragments.booking.rental.BookingRentalFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.cancel.BookingCancelConfirmationBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.finish.BookingFinishConfirmationBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.finish.BookingFinishResultBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands.CommandBottomSheetFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.support.SupportBottomSheetFragment
import javax.inject.Inject

class NavigationBookingRentalController @Inject constructor(
    val activity: BookingRentalActivity
) : BaseNavigationController(activity) {
    private val _fragmentManager = activity.supportFragmentManager
    private val containerViewId: Int = R.id.container

    companion object {
        const val TAG_BOOKING_RENTAL = "booking_rental"
        const val TAG_BOOKING_RATE = "booking_rate"
        const val TAG_BOOKING_RATED = "booking_rated"
        const val TAG_BOOKING_RENTAL_STOP_PHOTOS = "booking_rental_stop_photos"
        private const val TAG_SUPPORT_BOTTOM = "support-bottom"
    }

    /**
     * Added with commitNow and no back-stack entry, so the rental screen exists when this returns
     * and popping the back stack never removes it.
     */
    fun initNavigation() {
        if (_fragmentManager.findFragmentByTag(TAG_BOOKING_RENTAL) == null) {
            val fragment = BookingRentalFragment.newInstance()
            _fragmentManager.beginTransaction()
                .add(containerViewId, fragment, TAG_BOOKING_RENTAL)
                .commitNow()
        }
    }

    fun addBookingRentalStopPhotosFragment(objectId: String, bookingId: String) {
        if (_fragmentManager.findFragmentByTag(TAG_BOOKING_RENTAL_STOP_PHOTOS) == null) {
            // The arguments are passed as bookingId then objectId, the reverse of this method's
            // parameter order.
            val fragment = BookingRentalStopPhotosFragment.newInstance(bookingId, objectId)
            // Added over the rental screen rather than replacing it, so the rental fragment stays
            // attached beneath. The entry is named TAG_BOOKING_RENTAL so it can be closed later.
            _fragmentManager.beginTransaction()
                .add(containerViewId, fragment, TAG_BOOKING_RENTAL_STOP_PHOTOS)
                .addToBackStack(TAG_BOOKING_RENTAL)
                .commit()
        }
    }

    fun openSupportBottomDialog(contacts: Contacts) {
        if (_fragmentManager.findFragmentByTag(TAG_SUPPORT_BOTTOM) == null) {
            SupportBottomSheetFragment.newInstance(contacts).show(_fragmentManager, TAG_SUPPORT_BOTTOM)
        }
    }

    fun openCommandSenderBottomFragment(commandBookingData: CommandBookingData) {
        val fragment = _fragmentManager
            .findFragmentByTag("command_sender_bottom_dialog")
        // The guard checks the type as well as the tag, so a fragment of another type under this
        // tag does not block a new dialog.
        if (fragment is CommandBottomSheetFragment) {
            return
        }
        CommandBottomSheetFragment
            .newInstanceBooking(commandBookingData)
            .show(_fragmentManager, "command_sender_bottom_dialog")
    }

    fun openCancelConfirmationDialog() {
        val fragment = _fragmentManager
            .findFragmentByTag("cancel_confirm")
        if (fragment is BookingCancelConfirmationBottomFragment) {
            return
        }
        BookingCancelConfirmationBottomFragment
            .newInstance()
            .show(_fragmentManager, "cancel_confirm")
    }

    fun openFinishConfirmationDialog() {
        val fragment = _fragmentManager
            .findFragmentByTag("finish_confirm")
        if (fragment is BookingFinishConfirmationBottomFragment) {
            return
        }
        BookingFinishConfirmationBottomFragment
            .newInstance()
            .show(_fragmentManager, "finish_confirm")
    }

    /**
     * The result reaches a dialog only when a new one is created; if a finish-result dialog is
     * already showing, this result is not delivered to it.
     */
    fun openFinishResultDialog(bookingFinishResultSealed: BookingFinishResultSealed) {
        val fragment = _fragmentManager
            .findFragmentByTag("finish_result")
        if (fragment is BookingFinishResultBottomFragment) {
            return
        }
        BookingFinishResultBottomFragment
            .newInstance(bookingFinishResultSealed)
            .show(_fragmentManager, "finish_result")
    }

    fun openInstructionsScreen(isRentFinishShow: Boolean, sourceEvent: String) {
        activity.startActivity(InstructionsActivity.newInstanceForBooking(activity, isRentFinishShow, sourceEvent))
    }

    fun showAcceptanceStatementDocument(title: String?, text: String?) {
        // Both title and text must be non-empty; a null or empty value in either means no reader
        // is opened.
        if (title.isNullOrEmpty()) return
        if (text.isNullOrEmpty()) return
        val readerActivityIntentStingWebView = ReaderActivity.getReaderActivityIntentStingWebView(activity, title, text)
        activity.startActivity(readerActivityIntentStingWebView)
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }

    fun closeBookingRentalStopPhotosScreen() {
        // Pops only while the photos screen is present. Popping inclusive to TAG_BOOKING_RENTAL
        // removes the photos entry and leaves the rental screen, which was never on the back
        // stack.
        if (_fragmentManager.findFragmentByTag(TAG_BOOKING_RENTAL_STOP_PHOTOS) != null) {
            _fragmentManager.popBackStack(TAG_BOOKING_RENTAL, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

}
