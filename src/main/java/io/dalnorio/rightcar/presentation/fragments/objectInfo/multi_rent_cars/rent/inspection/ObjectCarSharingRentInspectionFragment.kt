/*
 * Runs the car-sharing rental inspection screen. The user adds or replaces photos, toggles
 * inspection badges, edits a comment, then continues the rental or asks to finish it. View events
 * go to the fragment-scoped ObjectRentInspectionViewModel, and its LiveData and flows drive the
 * UI. Two activity-scoped view models, MainRentViewModel and RentSummaryViewModel, supply the
 * rented object data, the update timer and the rent summary. Network results follow one pattern:
 * success restarts the main timer, an invalidated token hides progress and also restarts the
 * timer, and any other failure shows an error snackbar whose retry repeats the same view-model
 * call.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.inspection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.databinding.FragmentObjectRentInspectionBinding
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.extensions.toDp
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentViewModel
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentViewModelFactory
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.presentation.customview.CustomPhotosAddingView
import io.dalnorio.rightcar.presentation.viewmodels.rental.RentSummaryViewModel
import io.dalnorio.rightcar.presentation.viewmodels.rental.RentSummaryViewModelFactory
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.InspectionBadgeAdapter
import io.dalnorio.rightcar.utils.adapters.item_decoration.MySpaceItemDecoration
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.camera.CameraPermissionHelper
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import io.dalnorio.rightcar.utils.permissions.PermissionCameraAndStorageHelper
import io.dalnorio.rightcar.utils.request_contracts.CameraActivityContract
import io.dalnorio.rightcar.utils.request_contracts.CameraActivityInputSettings
import javax.inject.Inject
import timber.log.Timber

/**
 * The host activity must implement OnFragmentInteractionListener, which onAttach checks, and it
 * must also be a BaseActivity, because initViews casts to it.
 */
class ObjectCarSharingRentInspectionFragment : BaseFragment() {

    /**
     * Set in onAttach and nulled in onDetach; every call goes through ?. so events that arrive
     * after detach are silently dropped.
     */
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Built in initViews with the child fragment manager and used only when
     * checkPermissionsSingleEvent fires.
     */
    private var permissionHelper: PermissionCameraAndStorageHelper? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentObjectRentInspectionBinding
    @Inject
    lateinit var viewModelFactory: ObjectRentInspectionViewModelFactory
    /**
     * Assigned in initViews, which must run before initViewModel starts the badge collector that
     * calls updateData on it.
     */
    private lateinit var inspectionBadgeAdapter: InspectionBadgeAdapter
    /**
     * Assigned in initViewModel after the click listeners are set; those lambdas read it only when
     * invoked, so it is ready by the time a user can click.
     */
    private lateinit var viewModel: ObjectRentInspectionViewModel

    @Inject
    lateinit var mainRentViewModelFactory: MainRentViewModelFactory
    private lateinit var mainRentViewModel: MainRentViewModel

    @Inject
    lateinit var rentSummaryViewModelFactory: RentSummaryViewModelFactory
    private lateinit var rentSummaryViewModel: RentSummaryViewModel

    /**
     * Fails fast with a RuntimeException when the host cannot receive the listener callbacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObjectRentInspectionBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The order matters: views and the adapter come first, then the observers that render into
     * them, then the fragment-result listener that forwards into the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
        initFragmentResultListeners()
    }

    private fun initViews() {
        // A null argument means a new photo, while a PhotoInspectionInfo means the camera result
        // replaces that existing photo.
        binding.photosAddingView.setClickListener(object : CustomPhotosAddingView.Listener {
            override fun useCamera() {
                viewModel.useCamera(null)
            }

            override fun useCameraForUpdate(photoInfo: PhotoInspectionInfo) {
                viewModel.useCamera(photoInfo)
            }

            override fun deletePhoto(photoInfo: PhotoInspectionInfo) {
                viewModel.deletePhoto(photoInfo)
            }
        })
        // The adapter reports each toggled badge back to the view model, which later re-emits
        // badgesUiState. The items get 4 dp horizontal spacing, and nested scrolling is disabled
        // so the parent container scrolls the list.
        inspectionBadgeAdapter =
            InspectionBadgeAdapter { switchInfo -> viewModel.updateSwitchItemInfo(switchInfo) }.apply {
                binding.checkboxesRV.run {
                    adapter = this@apply
                    addItemDecoration(
                        MySpaceItemDecoration(
                            4.toDp(
                                binding.root.context
                            ), MySpaceItemDecoration.Orientation.HORIZONTAL
                        )
                    )
                    isNestedScrollingEnabled = false
                }
            }

        binding.objectInfoBtnActionPrimary.setOnClickListener {
            viewModel.handlePrimaryAction()
        }
        binding.helperLayout.helperSupport.setOnClickListener {
            // Support opens only when the current object info carries an id; otherwise the tap
            // does nothing and no analytics event is sent.
            viewModel.objectInfo.value?.id?.let {
                listener?.openSupportBottomFragment(it)
                sendFragmentAnalyticEvent(
                    FlowSharingRentalAnalyticsEvent.generateOpenSupportBottomScreenEvent(
                        FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                        SOURCE_NAME
                    )
                )
            }
        }
        binding.helperLayout.helperDocuments.setOnClickListener {
            openAcceptanceDocument()
        }
        binding.objectInfoBtnActionSecondary.setOnClickListener {
            showCancelDialog()
        }

        binding.viewUserCommentCard.setOnCommentChangedListener {
            viewModel.handleUserComment(it)
        }

        // The hard cast throws ClassCastException if the host activity is not a BaseActivity.
        permissionHelper = PermissionCameraAndStorageHelper(
            activity = activity as BaseActivity,
            fragment = this,
            fragmentManager = childFragmentManager
        )
    }

    private fun initViewModel() {
        // This view model is scoped to the fragment, while the next two are scoped to the activity
        // so other screens share their state; a null activity throws.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[ObjectRentInspectionViewModel::class.java]
        mainRentViewModel = ViewModelProvider(
            activity ?: throw Exception("Invalid Activity"),
            mainRentViewModelFactory
        )[MainRentViewModel::class.java]
        rentSummaryViewModel = ViewModelProvider(
            activity ?: throw Exception("Invalid Activity"),
            rentSummaryViewModelFactory
        )[RentSummaryViewModel::class.java]

        // Each rented-object update from the shared model re-initialises this screen's data.
        mainRentViewModel.rentedObjectInfo.observe(viewLifecycleOwner) {
            viewModel.initObjectInfoData(it)
        }

        // The dialog appears only when the resolved text is non-blank, and the event is cleared
        // right after so a re-attached observer does not show it again from LiveData's retained
        // value.
        viewModel.materialErrorDialogText.observe(viewLifecycleOwner) {
            it?.getText(binding.root.context).takeIf { !it.isNullOrBlank() }?.let {
                MaterialDialogsHelper.createAndShowAlertDialog(
                    context = binding.root.context,
                    content = it,
                    positiveAction = binding.root.context.resources.getString(
                        R.string.action_ok
                    )
                )
                viewModel.clearMaterialErrorDialog()
            }
        }

        // Non-blank text shows the host's progress dialog; a null or blank text hides it.
        viewModel.progressDialogText.observe(viewLifecycleOwner) {
            it?.getText(binding.root.context).takeIf { !it.isNullOrBlank() }?.let {
                listener?.showProgressDialog(it)
            } ?: run {
                listener?.hideProgressDialog()
            }
        }

        // Cleared before sending so the retained LiveData value cannot resend the same analytics
        // event.
        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.clearSendAnalyticsCustomEvent()
                sendFragmentAnalyticEvent(it)
            }
        }

        // Only a true value acts. The event is cleared, then the callback runs only if camera and
        // storage permissions are granted, and it asks the view model to emit
        // openCameraIntentSingleEvent.
        viewModel.checkPermissionsSingleEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.clearSelectedPhotoItemPermissionsIntent()
                permissionHelper?.launchIfCameraAndStoragePermissionGranted({
                    viewModel.createOpenChangePhotoDialogIntentSingleEvent()
                })
            }
        }

        // Selfie mode is used when the photo slot is either a selfie gesture or a selfie passport.
        // The launch passes the slot's file name, position, size limit and the user's last
        // location.
        viewModel.openCameraIntentSingleEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                with(it) {
                    val isItStartSelfieGesture = isItSelfieGesture() || isItSelfiePassport()
                    cameraLauncher.launch(
                        CameraActivityInputSettings(
                            fileName,
                            innerPosition,
                            isItStartSelfieGesture,
                            getSelphieGesture(),
                            photoMaxSize,
                            viewModel.userLastLatLng
                        )
                    )
                }
                viewModel.clearOpenChangePhotoDialogIntentSingleEvent()
            }
        }

        // The analytics data is handed to the host, which moves on to the rent-stop screen;
        // clearing first prevents a repeated navigation.
        viewModel.isNeedOpenRentStopPhotosFragment.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.clearIsNeedOpenRentStopPhotosFragment()
                listener?.moveToRentStopFragment(it)
            }
        }

        viewModel.acceptanceLiveData.observe(viewLifecycleOwner) {
            updateUiAfterMakeRate(it)
        }

        viewModel.rentStopValidateLiveData.observe(viewLifecycleOwner) {
            sendRequestToStopRent(it)
        }

        // A failure with an invalidated token takes the token path. Any other non-success shows a
        // snackbar whose retry calls sendRentStop again, and a success value does nothing here.
        viewModel.rentStopResultFailure.observe(viewLifecycleOwner) { resultFailure ->
            resultFailure?.let {
                viewModel.clearRentStopResultFailure()
                if (it.isTokenInvalidate) {
                    tokenInvalidateStrategy()
                } else {
                    if (!it.isSuccess) {
                        BottomDialogsHelper.showErrorCauseDialogSnackBar(
                            it,
                            binding.root,
                            activity,
                            null,
                            {
                                viewModel.sendRentStop()
                            }
                        )
                    }
                }
            }
        }

        // The stop result becomes the shared rent summary, and the main timer restarts so the host
        // refreshes its rental state.
        viewModel.showRentStopResultEvent.observe(viewLifecycleOwner) {
            it?.let {
                viewModel.clearShowRentStopResultEvent()
                rentSummaryViewModel.setRentSummary(it)
                mainRentViewModel.startTimerForUpdates()
            }
        }

        viewModel.acceptLiveData.observe(viewLifecycleOwner) {
            updateUiAfterAccept(it)
        }

        // Any non-null timer state makes the timer view visible; a null value leaves it as it was.
        viewModel.objectRentalTimerLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                Timber.e("TEST_24_08_09 currentState = $it")
                binding.rentalStateTimerView.changeVisibility(true)
                binding.rentalStateTimerView.updateRentalStateTimerData(it)
            }
        }

        // isRate is checked first, so if both flags are true the isRate branch wins, and if
        // neither is true the labels stay unchanged. A missing rental cost is formatted as an
        // empty string, and the documents button shows only in the isRated state.
        viewModel.objectInfo.observe(viewLifecycleOwner) {
            it ?: return@observe
            when {
                it.isRate -> {
                    val fullSum = it.rental?.fullAmountCost ?: ""
                    binding.currentRentSumTV.changeText(
                        binding.root.context.resources.getString(
                            R.string.object_info_rented_state_rental_amount_label_pattern,
                            fullSum,
                        )
                    )
                    binding.helperLayout.helperDocuments.changeVisibility(false)
                    binding.objectInfoBtnActionPrimary.setText(R.string.action_continue)
                }

                it.isRated -> {
                    val fullSum = it.rental?.fullAmountCost ?: ""
                    binding.currentRentSumTV.changeText(
                        binding.root.context.resources.getString(
                            R.string.object_info_rented_state_rental_amount_label_pattern,
                            fullSum,
                        )
                    )
                    binding.helperLayout.helperDocuments.changeVisibility(true)
                    binding.objectInfoBtnActionPrimary.setText(R.string.action_act_continue)
                }
            }
        }

        // Each collector is tied to viewLifecycleOwner through
        // launchWhenAtLeastLifecycleStateStarted, so it runs only while the view is at least
        // STARTED.
        with(binding) {
            launchWhenAtLeastLifecycleStateStarted(owner = viewLifecycleOwner) {
                viewModel.photosUiState.collect {
                    // Hidden or empty states also clear the photo list, so stale thumbnails do not
                    // reappear when the view becomes visible again.
                    if (it.isVisible() && it.getPhotos().isNotEmpty()) {
                        photosAddingView.changeVisibility(true)
                        photosAddingView.updateTitle(it.getLabel())
                        photosAddingView.updatePhotosInfo(it.getPhotos())
                    } else {
                        photosAddingView.changeVisibility(false)
                        photosAddingView.updatePhotosInfo(emptyList())
                    }
                }
            }
            launchWhenAtLeastLifecycleStateStarted(owner = viewLifecycleOwner) {
                viewModel.badgesUiState.collect {
                    // The comment block is shown and hidden together with the badges, so it is
                    // visible only when there are badge items.
                    if (it.isVisible && it.items.isNotEmpty()) {
                        checkboxesLabel.showTextOrGoneView(it.label)
                        checkboxesHelper.showTextOrGoneView(it.helper)
                        inspectionBadgeAdapter.updateData(it.items)
                        checkboxesRV.changeVisibility(true)
                        commentsBlockLayout.changeVisibility(true)
                    } else {
                        commentsBlockLayout.changeVisibility(false)
                        checkboxesLabel.changeVisibility(false)
                        checkboxesHelper.changeVisibility(false)
                        checkboxesRV.changeVisibility(false)
                    }
                }
            }
            launchWhenAtLeastLifecycleStateStarted(owner = viewLifecycleOwner) {
                viewModel.commentUiState.collect {
                    // Visibility and text are updated on every emission, even when the card is
                    // hidden.
                    viewUserCommentCard.changeVisibility(it.isVisible())
                    viewUserCommentCard.updateComment(it.getUserText())
                }
            }
        }
    }

    private fun initFragmentResultListeners() {
        // A result from the comment editor without the text key arrives as an empty string and
        // still replaces the current comment.
        setFragmentResultListener("request_user_comment_update"){_, bundle ->
            val newCommentText = bundle.getString("bundle_user_comment_update_text").orEmpty()
            viewModel.handleUserComment(newCommentText)
        }
    }

    /**
     * Handles the result of sending the rate. On failure other than an invalidated token, progress
     * is hidden first, and the retry resends the rate.
     */
    private fun updateUiAfterMakeRate(normResult: NetworkResultNew<AcceptanceStatement>?) {
        normResult ?: return
        if (normResult.isSuccess) {
            mainRentViewModel.startTimerForUpdates()
        } else {
            if (normResult.isTokenInvalidate) {
                tokenInvalidateStrategy()
            } else {
                listener?.hideProgressDialog()
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    normResult,
                    binding.root,
                    activity,
                    null,
                    {
                        viewModel.sendRateToServer()
                    }
                )
            }
        }
    }

    /**
     * Handles the validation request made before stopping the rent. Every non-null result without
     * an invalidated token goes to showErrorCauseDialogSnackBar, whose retry re-runs
     * checkRentStopValidate.
     */
    private fun sendRequestToStopRent(normResult: NetworkResultNew<Message>?) {
        normResult ?: return
        if (normResult.isTokenInvalidate) {
            tokenInvalidateStrategy()
        } else {
            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                normResult,
                binding.root,
                activity,
                null,
                {
                    viewModel.checkRentStopValidate()
                }
            )
        }
    }

    /**
     * Handles the result of accepting the act. On success, the BroTaxi variant shows the server
     * message in a non-cancelable dialog and restarts the timer only when OK is tapped; other
     * builds restart it at once.
     */
    private fun updateUiAfterAccept(normResult: NetworkResultNew<Message>?) {
        normResult ?: return
        if (normResult.isSuccess) {
            if (BuildConfigUtils.isApplicationBroTaxi) {
                MaterialDialogsHelper.createAndShowAlertDialog(
                    context = binding.root.context,
                    content = normResult.data?.message,
                    positiveAction = resources.getString(R.string.action_ok),
                    cancelable = false,
                    onPositive = { mainRentViewModel.startTimerForUpdates() }
                )
            } else {
                mainRentViewModel.startTimerForUpdates()
            }
        } else {
            if (normResult.isTokenInvalidate) {
                tokenInvalidateStrategy()
            } else {
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    normResult,
                    binding.root,
                    activity,
                    null,
                    {
                        viewModel.sendAcceptAct()
                    }
                )
            }
        }
    }

    /**
     * Registered in a property initializer, so the registration happens when the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val cameraLauncher =
        registerForActivityResult(CameraActivityContract()) { resultPair: Pair<Int, String?> ->
            val takenPhotoBottomPosition: Int = resultPair.first
            val imageUri = resultPair.second
            // A position of -1 or a blank URI means no photo came back, for example because the
            // camera was cancelled, and the result is ignored. Otherwise the URI string is used as
            // the file name to find or create the file, and its absolute path goes to the view
            // model.
            if (!imageUri.isNullOrBlank() && takenPhotoBottomPosition != -1) {
                val file = CameraPermissionHelper.getOrCreateImageFile(
                    context = requireContext(),
                    fileName = imageUri
                )
                viewModel.handlePhotoFromCamera(takenPhotoBottomPosition, file.absolutePath)
            }
        }

    /**
     * Returns quietly when the fragment is detached. Tapping yes starts stop validation, whose
     * result arrives through rentStopValidateLiveData.
     */
    private fun showCancelDialog() {
        context ?: return
        MaterialDialogsHelper.createAndShowAlertDialog(context = requireContext(),
            content = resources.getString(R.string.finish_rent_title_dialog),
            positiveAction = resources.getString(R.string.action_yes),
            negativeAction = resources.getString(R.string.action_no),
            cancelable = true,
            onPositive = {
                viewModel.checkRentStopValidate()
            }
        )
    }

    /**
     * The title and text may be null when object info has not loaded yet; the shared main view
     * model decides how the statement is shown.
     */
    private fun openAcceptanceDocument() {
        val objectInfo = viewModel.objectInfo.value
        mainRentViewModel.putAcceptanceStatementRentData(
            AcceptanceStatement(
                objectInfo?.receiptTitle,
                objectInfo?.receiptText
            )
        )
    }

    /**
     * Shared handling for an invalidated token in every result handler: progress is hidden and the
     * main timer restarts, so the host re-reads the rental state.
     */
    private fun tokenInvalidateStrategy() {
        listener?.hideProgressDialog()
        mainRentViewModel.startTimerForUpdates()
    }

    /**
     * Callbacks the host activity provides for navigation and the progress dialog.
     */
    interface OnFragmentInteractionListener {
        fun openSupportBottomFragment(objectId: Long)
        fun moveToRentStopFragment(analyticsBundleData: AnalyticsBundleData)
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
    }

    companion object {
        /**
         * Sent as the source when the support screen is opened.
         */
        private const val SOURCE_NAME = "carsharing_inspection_screen"

        /**
         * Creates the fragment with an empty arguments bundle; the screen gets its data from the
         * shared main view model, not from arguments.
         */
        fun newInstance() = ObjectCarSharingRentInspectionFragment().apply {
            arguments = Bundle()
        }
    }
}
