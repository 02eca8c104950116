/*
 * Runs the booking rental screen. It inflates a shared base layout and builds a rental view model
 * for the booking id from the launching intent, plus a support contacts view model. Their LiveData
 * events become dialogs, snackbars and screens through the injected navigation controller. Each
 * one-shot event is cleared on its view model right after it is read, and the null checks in the
 * observers skip the cleared value. Fragments and bottom sheets call back through the listener
 * interfaces this activity implements. On back, a launch from history can return a result telling
 * the caller to refresh.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ActivityBaseBinding
import io.dalnorio.rightcar.domain.models.inner.FullDescriptionDataSealed
import io.dalnorio.rightcar.domain.models.inner.navigation.BookingFinishResultSealed
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData
import io.dalnorio.rightcar.extensions.addAnimationTransition
import io.dalnorio.rightcar.presentation.activities.history.bosh_history.BoShHistoryActivity
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationBookingRentalController
import io.dalnorio.rightcar.presentation.fragments.booking.rentStop.BookingRentalStopPhotosFragment
import io.dalnorio.rightcar.presentation.fragments.booking.rental.BookingRentalFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.cancel.BookingCancelConfirmationBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.finish.BookingFinishConfirmationBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.booking.finish.BookingFinishResultBottomFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands.CommandBottomSheetFragment
import io.dalnorio.rightcar.presentation.viewmodels.support_contacts.SupportContactsLoadingViewModel
import io.dalnorio.rightcar.presentation.viewmodels.support_contacts.SupportContactsLoadingViewModelFactory
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.performance.PerformanceUtils
import javax.inject.Inject

class BookingRentalActivity : BaseActivity(),
    BookingRentalFragment.OnFragmentInteractionListener,
    BookingRentalStopPhotosFragment.OnFragmentInteractionListener,
    BookingCancelConfirmationBottomFragment.OnFragmentInteractionListener,
    BookingFinishConfirmationBottomFragment.OnFragmentInteractionListener,
    BookingFinishResultBottomFragment.OnFragmentInteractionListener,
    CommandBottomSheetFragment.OnFragmentInteractionListener
{
    // Set in onCreate; the error snackbars use its root as their anchor view.
    lateinit var binding: ActivityBaseBinding

    @Inject
    lateinit var navigationController: NavigationBookingRentalController

    // Assigned in initViewModels, so the fragment callbacks that use it must not run before
    // onCreate.
    private lateinit var supportContactsViewModel: SupportContactsLoadingViewModel

    @Inject
    lateinit var supportContactsViewModelFactory: SupportContactsLoadingViewModelFactory

    private lateinit var viewModel: BookingRentalViewModel

    @Inject
    lateinit var viewModelFactory: BookingRentalViewModelFactory

    // Navigation is set up before the observers are registered, because those observers send their
    // events through the controller.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        PerformanceUtils.addTraceForTheFirstFrameDoneRendering(
            binding.root, "booking_rental_activity"
        )

        navigationController.initNavigation()

        initViewModels()
    }

    override fun logout() {
        viewModel.clearAuth()
        navigationController.moveToLoginActivity(this, true)
    }

    private fun initViewModels() {
        // A missing intent or extra gives an empty booking id rather than null.
        val bookingId = intent?.getStringExtra(EXTRA_BOOKING_ID) ?: ""

        // Both providers are scoped to this activity, so a recreated activity gets the same view
        // model instances back.
        supportContactsViewModel = ViewModelProvider(this, supportContactsViewModelFactory).get(
            SupportContactsLoadingViewModel::class.java
        )
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            BookingRentalViewModel::class.java
        )

        viewModel.setBookingId(bookingId)

        viewModel.progressDialogText.observe(this) { progressText ->
            handleProgressDialogText(progressText)
        }

        // The tag is cleared first, so the same error is not shown twice. The snackbar's retry
        // action later hands that tag back to the view model.
        viewModel.currentRequestError.observe(this) { event ->
            if (event != null) {
                val tag = event.requestTag
                viewModel.clearCurrentError(tag)

                // An invalidated token ends the session: auth is cleared and the login screen
                // opens. No error snackbar is shown.
                if (event.failure.isTokenInvalidate()) {
                    logout()
                } else {
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(
                        event.failureAsNetworkResult, binding.root, this, null,
                        {
                            viewModel.applyRequestErrorCallback(tag)
                        }
                    )
                }
            }
        }

        // The event is cleared before dispatch, so a re-delivered value arrives as null and
        // returns early.
        viewModel.commonSealedEvent.observe(this) { event ->
            if (event == null) return@observe

            viewModel.clearCommonSealedEvent()

            when(event) {
                is BookingRentalScreenEventsSealed.OpenBookingCancelConfirmationDialog -> {
                    // The boolean payload gates the dialog; a false value consumes the event and
                    // opens nothing.
                    if (event.data) {
                        navigationController.openCancelConfirmationDialog()
                    }
                }
                is BookingRentalScreenEventsSealed.OpenBookingFinishConfirmationDialog -> {
                    if (event.data) {
                        navigationController.openFinishConfirmationDialog()
                    }
                }
                is BookingRentalScreenEventsSealed.OpenBookingFinishResultDialog -> {
                    navigationController.openFinishResultDialog(event.data)
                }
                is BookingRentalScreenEventsSealed.OpenBookingRentalActResult -> {
                    // A missing act title or text is passed on as an empty string.
                    this.openRentalAct(event.data.title ?: "", event.data.content ?: "")
                }
                is BookingRentalScreenEventsSealed.OpenBookingRentalStopPhotosResult -> {
                    // Both ids must be non-blank. Otherwise the event, already cleared, is dropped
                    // without opening the photos screen.
                    if (event.bookingId.isNotBlank() && event.objectId.isNotBlank()) {
                        navigationController.addBookingRentalStopPhotosFragment(
                            event.objectId, event.bookingId
                        )
                    }
                }
            }
        }

        //Support contacts view model observers
        supportContactsViewModel.progressDialogText.observe(this) { progressText ->
            val progressTextValue = progressText?.getText(this)

            // A null, empty or blank progress text hides the dialog. Any other text shows it.
            if (!progressTextValue.isNullOrBlank()) {
                showProgressDialog(progressTextValue)
            } else {
                hideProgressDialog()
            }
        }

        // The sheet is opened before the event is cleared. This event is the result of the load
        // started in openSupportBottomFragment.
        supportContactsViewModel.openSupportBottomDialogEvent.observe(this) { event ->
            if (event != null) {
                navigationController.openSupportBottomDialog(event)
                supportContactsViewModel.clearOpenSupportBottomDialogEvent()
            }
        }

        // After the snackbar is shown, the error is cleared and the selected object id is reset to
        // null, ending that support request.
        supportContactsViewModel.supportContactsLoadingErrors.observe(this) { error ->
            if (error == null) return@observe
            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                error,
                binding.root,
                this,
                null,
                {
                    supportContactsViewModel.retryLoadSupportContactsInfo()
                })
            supportContactsViewModel.clearSupportContactsLoadingErrors()

            supportContactsViewModel.setupSelectedObjectId(null)
        }
    }

    //Fragment interactions listener callbacks
    override fun openSupportBottomFragment(objectId: Long) {
        // The object id must be set before loading, because the load works for the selected
        // object. Its outcome arrives through openSupportBottomDialogEvent or
        // supportContactsLoadingErrors.
        supportContactsViewModel.setupSelectedObjectId(objectId)
        supportContactsViewModel.loadSupportContactsInfo()
    }

    // Opens the bookings history with a right-to-left slide and finishes this activity, so back
    // does not return here.
    override fun openMyBookingsScreen(sourceEvent: String) {
        startActivity(
            BoShHistoryActivity.newInstance(this, sourceEvent)
        )

        addAnimationTransition(
            R.anim.slide_in_right_300, R.anim.slide_out_left_300
        )

        finish()
    }

    // Finishing is enough here; the activity does not start any new screen.
    override fun goToMainScreen() {
        finish()
    }

    override fun openInstructionsForBooking(
        isRentFinishShow: Boolean,
        sourceEvent: String
    ) {
        navigationController.openInstructionsScreen(isRentFinishShow, sourceEvent)
    }

    override fun openRentalAct(title: String, content: String) {
        navigationController.showAcceptanceStatementDocument(title, content)
    }

    override fun openRouteFullInfoBottomDialog(fullDescriptionDataSealed: FullDescriptionDataSealed) {
        navigationController.openItemFullInfoBottomDialog(fullDescriptionDataSealed)
    }

    // Left empty on purpose; this activity keeps no objects list to refresh.
    override fun updateObjectsList() {
        //nothing
    }

    override fun showBottomDialogWithObjectCommand(commandBookingData: CommandBookingData) {
        navigationController.openCommandSenderBottomFragment(commandBookingData)
    }

    //Bottom fragments callbacks
    override fun onCancelBookingApproved() {
        // The confirmation sheet only reports approval. The view model carries out the cancel and
        // reports back through commonSealedEvent.
        viewModel.handleCancelConfirmationApprove()
    }

    override fun onFinishBookingApproved() {
        viewModel.handleFinishConfirmationApprove()
    }

    override fun openBookingFinishResultDialog(bookingFinishResultDialog: BookingFinishResultSealed.BookingFinishResult) {
        navigationController.openFinishResultDialog(bookingFinishResultDialog)
    }

    // The stop photos screen is closed first. Then the view model is told that the timer reached
    // zero.
    override fun handleTimerDownAtFeedbackScreen() {
        navigationController.closeBookingRentalStopPhotosScreen()

        viewModel.handleTimerZeroState()
    }

    companion object {
        private const val EXTRA_BOOKING_ID = "booking_id"
        private const val EXTRA_FROM_HISTORY = "from_history"

        /**
         * fromHistory defaults to false, which turns off the history result in onBackPressed.
         */
        fun newInstance(context: Context, bookingId: String, fromHistory: Boolean = false): Intent {
            val intent = Intent(context, BookingRentalActivity::class.java)

            intent.putExtra(EXTRA_BOOKING_ID, bookingId)
            intent.putExtra(EXTRA_FROM_HISTORY, fromHistory)

            return intent
        }
    }

    override fun onBackPressed() {
        // Both a missing intent and a missing extra count as false.
        val isNeedCheckToUpdateHistory = (intent?.getBooleanExtra(EXTRA_FROM_HISTORY, false)) ?: false

        if (isNeedCheckToUpdateHistory) {
            val fm: FragmentManager = supportFragmentManager
            val fragCount: Int = fm.fragments.size

            // The result path runs only when the fragment manager holds exactly one fragment. With
            // more, for example an open bottom sheet, the default back handling runs instead.
            if (fragCount == 1) {
                // When the view model reports a needed update, the caller gets RESULT_OK with
                // booking_history_is_updated set to true. The return skips the default back
                // handling. If no update is needed, the code falls through to super.onBackPressed.
                if (viewModel.getIsUpdateNeedStatus()) {
                    val intent = Intent()
                    intent.putExtra("booking_history_is_updated", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()

                    return
                }
            }
        }

        super.onBackPressed()
    }
}
