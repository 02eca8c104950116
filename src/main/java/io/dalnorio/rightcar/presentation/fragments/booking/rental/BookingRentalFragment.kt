/*
 * Shows one booking and switches its layout by the booking's status. The booking view model is
 * scoped to the host activity and drives the screen: each emission of its full booking data
 * refills the cards and picks one show* method, and that method sets the visibility of every card.
 * A second view model, scoped to this fragment, handles route info, progress and map events. Taps
 * go to the view models, and navigation, dialogs and logout go to the host activity through
 * OnFragmentInteractionListener. onAttach must run before any callback, and onViewCreated wires
 * the views, then the view models, then the result listeners, then the permission helper.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.rental

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentBookingRentalBinding
import io.dalnorio.rightcar.domain.models.Command
import io.dalnorio.rightcar.domain.models.booking.BookingInvoiceData
import io.dalnorio.rightcar.domain.models.booking.BookingRentalCommandData
import io.dalnorio.rightcar.domain.models.inner.FullDescriptionDataSealed
import io.dalnorio.rightcar.domain.models.inner.gallery.GalleryFullData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData
import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.extensions.changeEnabledState
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.changeVisibilityInvisible
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.extensions.openMapsIntent
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.activities.booking.rental.BookingRentalViewModel
import io.dalnorio.rightcar.presentation.activities.booking.rental.BookingRentalViewModelFactory
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.presentation.customview.CustomPhotosAddingView
import io.dalnorio.rightcar.presentation.viewmodels.route_info.RouteInfoLoadingViewModel
import io.dalnorio.rightcar.presentation.viewmodels.route_info.RouteInfoLoadingViewModelFactory
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.camera.CameraPermissionHelper
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import io.dalnorio.rightcar.utils.permissions.PermissionCameraAndStorageHelper
import io.dalnorio.rightcar.utils.request_contracts.CameraActivityContract
import io.dalnorio.rightcar.utils.request_contracts.CameraActivityInputSettings
import javax.inject.Inject

/**
 * Can only be attached to an activity that implements OnFragmentInteractionListener. Because of
 * the casts in onViewCreated, that activity must also be a FragmentActivity and a BaseActivity.
 */
class BookingRentalFragment : BaseFragment() {

    /**
     * Set in onCreateView. Any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBookingRentalBinding
    /**
     * Set in initViewModel. The click lambdas from initViews read it only when tapped, which
     * happens after it has been assigned.
     */
    lateinit var rentalViewModel: BookingRentalViewModel

    /**
     * Must be injected before onViewCreated, because initViewModel passes it to ViewModelProvider.
     */
    @Inject
    lateinit var rentalViewModelFactory: BookingRentalViewModelFactory

    /**
     * Scoped to this fragment, so it is discarded with the fragment, unlike rentalViewModel.
     */
    lateinit var routeInfoLoadingViewModel: RouteInfoLoadingViewModel

    @Inject
    lateinit var routeInfoLoadingViewModelFactory: RouteInfoLoadingViewModelFactory

    /**
     * Holds the host activity between onAttach and onDetach. All calls go through ?. so callbacks
     * that arrive after detach do nothing.
     */
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Registered in a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. resultData is split into a photo position and an image name.
     */
    private val cameraLauncher = registerForActivityResult(CameraActivityContract()) { resultData ->
        val (result, imageName) = resultData
        // -1 means there is no photo position to handle
        if (result == -1 || imageName.isNullOrBlank()) return@registerForActivityResult

        // The camera result carries only a name, so the file is looked up again by that name to
        // get its absolute path. For example, position 2 with a non-blank name sends (2, that
        // file's path) to the view model.
        val file = CameraPermissionHelper.getOrCreateImageFile(requireContext(), imageName)
        val absolutePath = file.absolutePath
        rentalViewModel.handlePhotoFromCamera(result, absolutePath)
    }

    /**
     * Fails fast with a RuntimeException if the host does not implement the listener interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Dropping the reference keeps this fragment from holding a detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBookingRentalBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initViews may run first, since its lambdas do not touch rentalViewModel until a tap. The
     * LiveData observers fire only once the view lifecycle is STARTED, so permissionHelper is
     * assigned before checkPermissionsSingleEvent can be delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
        initFragmentResultListeners()
        // The unchecked cast throws a ClassCastException if the host activity is not a
        // BaseActivity.
        permissionHelper =
            PermissionCameraAndStorageHelper(activity as BaseActivity, this, childFragmentManager)
    }

    /**
     * Null until onViewCreated, so permission requests made before that are skipped by the ?.
     * call.
     */
    private var permissionHelper: PermissionCameraAndStorageHelper? = null

    private fun initViews() {
        // Back in the toolbar goes through the activity's own back handling rather than popping
        // this fragment directly.
        binding.toolbarView.setOnBackClickListener {
            activity?.onBackPressed()
        }
        // The labels and enabled state of both buttons are set per status by the show* methods.
        // The view model decides what each click means.
        binding.actionFinish.setOnClickListener { rentalViewModel.handleActionFinishClick() }
        binding.actionNext.setOnClickListener { rentalViewModel.handleActionNextClick() }


        with(binding.helpersCard) {
            helperSupport.setOnClickListener {
                // Null while the booking data has not loaded. In that case the tap neither opens
                // support nor sends the analytics event.
                val objectId = rentalViewModel.bookingItemFullData.value?.getObjectId()?.toLong()
                if (objectId != null) {
                    listener?.openSupportBottomFragment(objectId)
                    sendFragmentAnalyticEvent(
                        FlowSharingRentalAnalyticsEvent
                            .generateOpenSupportBottomScreenEvent(
                                FlowSharingRentalAnalyticsEvent.chapterNameForBooking,
                                SOURCE_NAME
                            )
                    )
                }
            }
            // Only asks the view model for the rental act. Nothing is opened from here directly.
            helperDocuments.setOnClickListener { rentalViewModel.getBookingRentalAct() }
            helperInstructions.setOnClickListener {
                // Falls back to "none" when the booking data has not loaded yet.
                val sourceStatus =
                    rentalViewModel.bookingItemFullData.value?.getSourceEventWithStatus() ?: "none"
                listener?.openInstructionsForBooking(false, sourceStatus)
            }
        }


        val photoTitle = resources.getString(R.string.booking_rental_stop_photos_screen_photos_label)
        binding.photosAddingView.updateTitle(photoTitle)
        // The photo view forwards three actions. A null photo info means take a new photo, and a
        // given one means retake or delete that photo.
        binding.photosAddingView.setClickListener(object : CustomPhotosAddingView.Listener {
            override fun useCamera() {
                rentalViewModel.useCamera(null)
            }

            override fun useCameraForUpdate(photoInfo: PhotoInspectionInfo) {
                rentalViewModel.useCamera(photoInfo)
            }

            override fun deletePhoto(photoInfo: PhotoInspectionInfo) {
                rentalViewModel.deletePhoto(photoInfo)
            }
        })

        // Each comment change is passed to the view model as it happens.
        binding.viewUserCommentCard.setOnCommentChangedListener {
            rentalViewModel.handleUserComment(it)
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // its booking state. Throws if the activity is null or not a FragmentActivity.
        rentalViewModel = ViewModelProvider(
            activity as? FragmentActivity ?: throw Exception("Invalid Activity"),
            rentalViewModelFactory
        ).get(BookingRentalViewModel::class.java)
        routeInfoLoadingViewModel = ViewModelProvider(
            this,
            routeInfoLoadingViewModelFactory
        ).get(RouteInfoLoadingViewModel::class.java)

        // The error is cleared before it is shown, so a redelivery to a new observer does not show
        // it again. An invalid token logs out, and any other failure shows a snackbar whose action
        // retries through the request tag.
        rentalViewModel.currentRequestError.observe(viewLifecycleOwner) {
            it?.let {
                rentalViewModel.clearCurrentError(it.requestTag)
                if (it.failure.isTokenInvalidate()) {
                    listener?.logout()
                } else {
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(
                        it.failureAsNetworkResult,
                        binding.root,
                        requireActivity(),
                        null,
                        { _ ->
                            rentalViewModel.applyRequestErrorCallback(it.requestTag)
                        }
                    )
                }
            }
        }

        // Null values are ignored, so the last timer text stays on screen.
        rentalViewModel.bookingActiveTimerLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.timerValue.showTextOrGoneView(it.getReadyText(requireContext()))
        }

        // The main state driver. Every emission refills the shared cards and then chooses exactly
        // one layout for the current status.
        rentalViewModel.bookingItemFullData.observe(viewLifecycleOwner) {
            it ?: return@observe
            binding.aboutBookingCard
                .setFullInfo(it.getModelName(), it.getNumber(), it.getTimeDateStart(), it.getTimeDateEnd(), it.getAmountValueWithCurrency())

            val addressCardView = binding.addressCardView
            // For the rate and rated statuses the address card is cleared with nulls, and no route
            // handler is attached.
            if (it.isStatusRate() || it.isStatusRated()) {
                addressCardView.setFullAddress(null, null, null)
            } else {
                addressCardView.setFullAddress(
                    it.getObjectAddress(),
                    it.getObjectPosition(),
                    requireActivity(),
                    RouteSelectionHandler(this, it)
                )
            }


            // photos
            binding.miniGalleryLayout.updateData(
                GalleryFullData(
                    titleToolbarFullScreen = "",
                    labels = it.getGalleryLabels(),
                    listOfImages = it.getGalleryImages()?.map { it.toAnyImageInfo() } ?: listOf(),
                    isFullScreenGalleryNeed = false
                )
            )

            // Checks run in order, and the first match wins. Any status not matched here,
            // including unknown ones, falls through to showPast with the invoice data.
            when {
                it.isStatusFuture() -> showFuture(it.isBookingPreStartAvailable())
                it.isStatusReserved() -> showReserved()
                it.isStatusRate() -> showRate()
                it.isStatusRated() -> showRated()
                it.isStatusTaken() -> showTaken(it.getId(), it.getRentalCommands())
                else -> showPast(it.getInvoiceInfo())
            }
        }

        // Cleared before showing, so the dialog appears once per event. A blank message shows
        // nothing.
        rentalViewModel.materialErrorDialogText.observe(viewLifecycleOwner) {
            it ?: return@observe
            rentalViewModel.clearMaterialErrorDialog()

            val message = it.getText(binding.root.context)
            if (message.isNotBlank()) {
                MaterialDialogsHelper.createAndShowAlertDialog(
                    context = binding.root.context,
                    content = message,
                    positiveAction = binding.root.context.resources.getString(R.string.action_ok)
                )
            }
        }

        // Acts only on true. The event is cleared first so it cannot fire again, and then the
        // change-photo action is handed to the permission helper.
        rentalViewModel.checkPermissionsSingleEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                rentalViewModel.clearSelectedPhotoItemPermissionsIntent()
                permissionHelper?.launchIfCameraAndStoragePermissionGranted(
                    OpenChangePhotoDialogAction(this)
                )
            }
        }

        // The selfie flag is true when the request is a selfie gesture or a selfie passport. The
        // event is cleared only after the launch call.
        rentalViewModel.openCameraIntentSingleEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            cameraLauncher.launch(
                CameraActivityInputSettings(
                    it.fileName,
                    it.innerPosition,
                    it.isItSelfieGesture() || it.isItSelfiePassport(),
                    it.getSelphieGesture(),
                    it.photoMaxSize,
                    null
                )
            )
            rentalViewModel.clearOpenChangePhotoDialogIntentSingleEvent()
        }

        // Each comment UI state is pushed into the comment card. Collection is tied to the view
        // lifecycle, so it ends when the view is destroyed.
        launchWhenAtLeastLifecycleStateStarted(owner = viewLifecycleOwner) {
            rentalViewModel.commentUiState.collect { state ->
                binding.viewUserCommentCard.updateUiState(state)
            }
        }

        // Same pattern as the comment collector, for the photos card.
        launchWhenAtLeastLifecycleStateStarted(owner = viewLifecycleOwner) {
            rentalViewModel.photosUiState.collect { state ->
                binding.photosAddingView.updateUiState(state)
            }
        }

        // route info
        with(routeInfoLoadingViewModel) {
            // A null or blank text hides the progress dialog, and any other text shows it with
            // that text.
            progressDialogText.observe(viewLifecycleOwner) {
                val progressText = it?.getText(binding.root.context)
                if (progressText.isNullOrBlank()) {
                    listener?.hideProgressDialog()
                } else {
                    listener?.showProgressDialog(progressText)
                }

            }
            // Unlike the booking errors above, this error is cleared only after the snackbar is
            // shown, and only on the non-logout branch.
            currentRequestError.observe(viewLifecycleOwner) {
                it ?: return@observe

                if (it.failure.isTokenInvalidate()) {
                    listener?.logout()
                } else {
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(
                        it.failureAsNetworkResult,
                        binding.root,
                        requireActivity(),
                        null,
                        { _ ->
                            applyRequestErrorCallback(it.requestTag)
                        }
                    )
                    clearCurrentError(it.requestTag)
                }

            }

            // The event is cleared before use, so it is handled once. If the fragment is no longer
            // attached to an activity, the maps intent is skipped.
            getOpenRouteWithAnotherApp().observe(viewLifecycleOwner) {
                it ?: return@observe
                clearOpenRouteWithAnotherAppEvent()
                (activity ?: return@observe).openMapsIntent(it.latitude, it.longitude)
            }

            // The event is cleared before the host opens the route bottom dialog, so it is handled
            // once.
            getOpenRouteFullInfoBottomFragment().observe(viewLifecycleOwner) {
                it ?: return@observe
                clearOpenRouteFullInfoBottomFragmentEvent()

                listener?.openRouteFullInfoBottomDialog(it)
            }
        }

    }

    /**
     * Every show* method sets the visibility of every card, because the same views stay in place
     * when the status changes. A card left untouched would keep whatever state the previous layout
     * gave it. When pre-booking is available, the next button gets the pre-booking label and is
     * enabled; otherwise it gets the plain label and is disabled.
     */
    private fun showFuture(isPreBookingAvailable: Boolean) {
        binding.toolbarView.setTitleText(R.string.booking_view_future_title, false)
        changeVisibility(binding.timerCardView, true)
        changeText(
            binding.timerLabel,
            resources.getString(R.string.booking_view_future_timer_label)
        )

        binding.actionFinish.showTextOrGoneView(resources.getString(R.string.booking_view_future_btn_finish))
        if (isPreBookingAvailable) {
            binding.actionNext.showTextOrGoneView(
                resources.getString(
                    R.string.booking_view_future_btn_pre_booking_start
                )
            )
            binding.actionNext.changeEnabledState(true)
        } else {
            binding.actionNext.showTextOrGoneView(resources.getString(R.string.booking_view_future_btn_next))
            binding.actionNext.changeEnabledState(false)
        }

        changeVisibility(binding.miniGalleryLayout, true)
        changeVisibility(binding.aboutBookingCard, true)
        changeVisibility(binding.viewBookingInvoiceCard, false)
        changeVisibility(binding.rentalRatedHelperCard, false)
        changeVisibility(binding.rentalRatedSpace, false)
        changeVisibility(binding.commandsCard, false)
        changeVisibility(binding.customPhotosAddingCard, false)
        changeVisibility(binding.viewUserCommentCard, false)
        with(binding.helpersCard) {
            changeVisibility(root, true)
            changeVisibility(helperDocuments, false)
            changeVisibility(helperInstructions, true)
            changeVisibility(helperSupport, true)
        }
    }

    /**
     * Same cards as showFuture, but with the active timer label and the next button always
     * enabled.
     */
    private fun showReserved() {
        binding.toolbarView.setTitleText(R.string.booking_view_active_reserved_title, false)
        changeVisibility(binding.timerCardView, true)
        changeText(
            binding.timerLabel,
            resources.getString(R.string.booking_view_active_timer_label)
        )

        binding.actionFinish.showTextOrGoneView(resources.getString(R.string.booking_view_active_reserved_btn_finish))
        binding.actionNext.showTextOrGoneView(resources.getString(R.string.booking_view_active_reserved_btn_next))
        binding.actionNext.changeEnabledState(true)
        changeVisibility(binding.miniGalleryLayout, true)
        changeVisibility(binding.aboutBookingCard, true)
        changeVisibility(binding.viewBookingInvoiceCard, false)
        changeVisibility(binding.rentalRatedHelperCard, false)
        changeVisibility(binding.rentalRatedSpace, false)
        changeVisibility(binding.commandsCard, false)
        changeVisibility(binding.customPhotosAddingCard, false)
        changeVisibility(binding.viewUserCommentCard, false)
        with(binding.helpersCard) {
            changeVisibility(root, true)
            changeVisibility(helperDocuments, false)
            changeVisibility(helperInstructions, true)
            changeVisibility(helperSupport, true)
        }
    }

    /**
     * The photo and comment cards appear only in this status. The gallery and about cards are
     * hidden, and the rated spacer is shown.
     */
    private fun showRate() {
        binding.toolbarView.setTitleText(R.string.booking_view_active_rate_title, false)
        changeVisibility(binding.timerCardView, true)
        changeText(
            binding.timerLabel,
            resources.getString(R.string.booking_view_active_timer_label)
        )

        binding.actionFinish.showTextOrGoneView(resources.getString(R.string.booking_view_active_rate_btn_finish))
        binding.actionNext.showTextOrGoneView(resources.getString(R.string.booking_view_active_rate_btn_next))
        binding.actionNext.changeEnabledState(true)
        changeVisibility(binding.customPhotosAddingCard, true)
        changeVisibility(binding.viewUserCommentCard, true)
        changeVisibility(binding.miniGalleryLayout, false)
        changeVisibility(binding.aboutBookingCard, false)
        changeVisibility(binding.viewBookingInvoiceCard, false)
        changeVisibility(binding.rentalRatedHelperCard, false)
        changeVisibility(binding.rentalRatedSpace, true)
        changeVisibility(binding.commandsCard, false)
        with(binding.helpersCard) {
            changeVisibility(root, true)
            changeVisibility(helperDocuments, false)
            changeVisibility(helperInstructions, true)
            changeVisibility(helperSupport, true)
        }
    }

    /**
     * Shows the rated helper card and the documents helper but hides instructions. The photo and
     * comment cards are hidden again after showRate.
     */
    private fun showRated() {
        binding.toolbarView.setTitleText(R.string.booking_view_active_rated_title, false)
        changeVisibility(binding.timerCardView, true)
        changeText(
            binding.timerLabel,
            resources.getString(R.string.booking_view_active_timer_label)
        )

        binding.actionFinish.showTextOrGoneView(resources.getString(R.string.booking_view_active_rated_btn_finish))
        binding.actionNext.showTextOrGoneView(resources.getString(R.string.booking_view_active_rated_btn_next))
        binding.actionNext.changeEnabledState(true)
        changeVisibility(binding.customPhotosAddingCard, false)
        changeVisibility(binding.viewUserCommentCard, false)
        changeVisibility(binding.miniGalleryLayout, false)
        changeVisibility(binding.aboutBookingCard, false)
        changeVisibility(binding.viewBookingInvoiceCard, false)
        changeVisibility(binding.rentalRatedHelperCard, true)
        changeVisibility(binding.rentalRatedSpace, true)
        changeVisibility(binding.commandsCard, false)
        with(binding.helpersCard) {
            changeVisibility(root, true)
            changeVisibility(helperDocuments, true)
            changeVisibility(helperInstructions, false)
            changeVisibility(helperSupport, true)
        }
    }

    /**
     * The next button is hidden, and at most two rental commands are shown. For example, with
     * three commands only the first two get rows. With one command, the second row is made
     * invisible rather than gone, and a null or empty list hides the whole commands card.
     */
    private fun showTaken(bookingId: String, commands: List<BookingRentalCommandData>?) {
        binding.toolbarView.setTitleText(R.string.booking_view_active_taken_title, false)
        changeVisibility(binding.timerCardView, true)
        changeText(
            binding.timerLabel,
            resources.getString(R.string.booking_view_active_timer_label)
        )

        binding.actionFinish.showTextOrGoneView(resources.getString(R.string.booking_view_active_taken_btn_finish))
        changeVisibility(binding.actionNext, false)
        changeVisibility(binding.miniGalleryLayout, true)
        changeVisibility(binding.aboutBookingCard, true)
        changeVisibility(binding.viewBookingInvoiceCard, false)
        changeVisibility(binding.rentalRatedHelperCard, false)
        changeVisibility(binding.rentalRatedSpace, false)
        changeVisibility(binding.customPhotosAddingCard, false)
        changeVisibility(binding.viewUserCommentCard, false)
        if (commands.isNullOrEmpty()) {
            changeVisibility(binding.commandsCard, false)
        } else {
            changeVisibility(binding.commandsCard, true)
            val firstCommand = commands.first()
            changeText(binding.firstCommand.commandName, firstCommand.title)
            changeVisibility(binding.firstCommand.root, true)
            changeVisibility(binding.firstCommand.commandIcon, false)
            // The click listener is set again on each emission, so the row always opens the
            // command from the latest data.
            binding.firstCommand.root.setOnClickListener {
                showCommandDialog(firstCommand, bookingId)
            }
            val secondCommand = commands.getOrNull(1)
            if (secondCommand == null) {
                // changeVisibilityInvisible is used here, not changeVisibility(false), for the
                // missing second command.
                binding.secondCommand.root.changeVisibilityInvisible()
            } else {
                changeVisibility(binding.secondCommand.root, true)
                changeText(binding.secondCommand.commandName, secondCommand.title)
                changeVisibility(binding.secondCommand.commandIcon, false)
                binding.secondCommand.root.setOnClickListener {
                    showCommandDialog(secondCommand, bookingId)
                }
            }
        }
        with(binding.helpersCard) {
            changeVisibility(root, true)
            changeVisibility(helperDocuments, true)
            changeVisibility(helperInstructions, true)
            changeVisibility(helperSupport, true)
        }
    }

    /**
     * Wraps the command for the host's bottom dialog. The command title fills both text slots of
     * Command, and the third argument is null. The analytics source status is null if the booking
     * data has not loaded.
     */
    private fun showCommandDialog(command: BookingRentalCommandData, bookingId: String) {
        listener?.showBottomDialogWithObjectCommand(
            CommandBookingData(
                Command(command.command, command.title, null, command.title),
                bookingId,
                AnalyticsBundleData(
                    FlowSharingRentalAnalyticsEvent.chapterNameForBooking,
                    rentalViewModel.bookingItemFullData.value?.getSourceEventWithStatus()
                )
            )
        )
    }

    /**
     * Hides the timer and both action buttons, and passes the invoice data to the invoice card.
     * The helpers card root is hidden here, so the flags set on its children below have no visible
     * effect.
     */
    private fun showPast(invoiceData: BookingInvoiceData?) {
        binding.toolbarView.setTitleText(R.string.booking_view_past_title, false)

        changeVisibility(binding.timerCardView, false)
        changeVisibility(binding.actionFinish, false)
        changeVisibility(binding.actionNext, false)
        changeVisibility(binding.miniGalleryLayout, true)
        changeVisibility(binding.aboutBookingCard, true)
        binding.viewBookingInvoiceCard.setBookingInfo(invoiceData)
        changeVisibility(binding.rentalRatedHelperCard, false)
        changeVisibility(binding.rentalRatedSpace, false)
        changeVisibility(binding.customPhotosAddingCard, false)
        changeVisibility(binding.viewUserCommentCard, false)
        changeVisibility(binding.commandsCard, false)
        with(binding.helpersCard) {
            changeVisibility(root, false)
            changeVisibility(helperDocuments, false)
            changeVisibility(helperInstructions, false)
            changeVisibility(helperSupport, true)
        }
    }

    /**
     * The request keys and bundle keys must match the strings used by whoever sets these fragment
     * results.
     */
    private fun initFragmentResultListeners() {
        setFragmentResultListener("request_booking_info_update") { _, bundle ->
            val needToUpdateData =
                bundle.getBoolean("bundle_booking_info_update_need", false)
            // A missing flag reads as false, so the booking info is refreshed only when the sender
            // sets it to true.
            if (needToUpdateData) {
                rentalViewModel.updateCurrentBookingInfo()
            }
        }

        setFragmentResultListener("request_user_comment_update") { _, bundle ->
            val newComment =
                bundle.getString("bundle_user_comment_update_text")
                    ?: ""
            // A missing comment text is passed as an empty string, which resets the comment in the
            // view model.
            rentalViewModel.handleUserComment(newComment)
        }
    }

    /**
     * The host activity contract. All navigation, dialogs and logout leave this fragment only
     * through these methods.
     */
    interface OnFragmentInteractionListener {
        fun logout()
        fun openSupportBottomFragment(objectId: Long)
        fun openRentalAct(title: String, content: String)
        fun openInstructionsForBooking(isRentFinishShow: Boolean, sourceEvent: String)
        fun openRouteFullInfoBottomDialog(fullDescriptionDataSealed: FullDescriptionDataSealed)
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun showBottomDialogWithObjectCommand(commandBookingData: CommandBookingData)
    }

    companion object {
        /**
         * Used as the analytics source name in the support-screen event.
         */
        private const val SOURCE_NAME = "booking_rental_screen"

        /**
         * Creates the fragment with an empty arguments bundle. The fragment reads no arguments.
         */
        fun newInstance() = BookingRentalFragment().apply {
            arguments = Bundle()
        }
    }
}
