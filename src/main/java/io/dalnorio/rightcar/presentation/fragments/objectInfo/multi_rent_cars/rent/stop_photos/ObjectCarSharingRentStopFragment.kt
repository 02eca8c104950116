/*
 * Runs the screen where a renter adds photos and a comment before ending a car-sharing rent.
 * Rented object data comes from the activity-scoped MainRentViewModel and is pushed into this
 * fragment's own ObjectRentStopViewModel, whose LiveData and flows drive every view update here.
 * Single events from that view model lead to a permission check and then to the camera launcher,
 * whose result returns through handlePhotoFromCamera. A stop result is handed to the
 * activity-scoped RentSummaryViewModel before the screen is popped, while token invalidation
 * switches the main model out of photos mode and restarts its update timer. The host activity must
 * implement OnFragmentInteractionListener.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.stop_photos

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.databinding.FragmentObjectRentStopPhotosBinding
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentViewModel
import io.dalnorio.rightcar.presentation.activities.main_carsharing.MainRentViewModelFactory
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.presentation.customview.CustomPhotosAddingView
import io.dalnorio.rightcar.presentation.viewmodels.rental.RentSummaryViewModel
import io.dalnorio.rightcar.presentation.viewmodels.rental.RentSummaryViewModelFactory
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.camera.CameraPermissionHelper
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import io.dalnorio.rightcar.utils.permissions.PermissionCameraAndStorageHelper
import io.dalnorio.rightcar.utils.request_contracts.CameraActivityContract
import io.dalnorio.rightcar.utils.request_contracts.CameraActivityInputSettings
import javax.inject.Inject

class ObjectCarSharingRentStopFragment : BaseFragment() {

    /**
     * Set in onAttach and cleared in onDetach; every call goes through a safe call, so nothing
     * reaches the host while detached.
     */
    private var listener: OnFragmentInteractionListener? = null

    @Inject
    lateinit var mainRentViewModelFactory: MainRentViewModelFactory
    private lateinit var mainRentViewModel: MainRentViewModel

    @Inject
    lateinit var rentSummaryViewModelFactory: RentSummaryViewModelFactory
    private lateinit var rentSummaryViewModel: RentSummaryViewModel

    @Inject
    lateinit var mModelFactory: ObjectRentStopViewModelFactory
    /**
     * Scoped to this fragment and built on first access, which is in initViews, so the injected
     * factory must be set by then or the lateinit read throws.
     */
    private val viewModel: ObjectRentStopViewModel by lazy {
        ViewModelProvider(this, mModelFactory)[ObjectRentStopViewModel::class.java]
    }

    private lateinit var binding: FragmentObjectRentStopPhotosBinding

    private var permissionHelper: PermissionCameraAndStorageHelper? = null

    /**
     * Registered as a field initializer, so registration happens during construction as the
     * Activity Result API requires. The result is handled only when the path is not null or blank
     * and the result code is anything other than -1.
     */
    private val cameraLauncher: ActivityResultLauncher<CameraActivityInputSettings> =
        registerForActivityResult(CameraActivityContract()) { (resultCode, path) ->
            if (!path.isNullOrBlank() && resultCode != -1) {
                // The returned path is resolved through the helper, and its absolute path is what
                // the view model receives together with the result code.
                val file = CameraPermissionHelper.getOrCreateImageFile(requireContext(), path)
                val photoPath = file.absolutePath

                viewModel.handlePhotoFromCamera(resultCode, photoPath)
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the interface throws at once instead of
        // failing later on the first callback.
        listener = if (context is OnFragmentInteractionListener) {
            context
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
        binding = FragmentObjectRentStopPhotosBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From API 33 the typed getParcelable is used; older versions use the untyped call with a
        // safe cast. The value is null when there are no arguments or the entry has another type.
        val analyticBundleData: AnalyticsBundleData? = arguments?.let {
            if (BuildConfigUtils.isAtLeastT33()) {
                it.getParcelable("analytic_bundle", AnalyticsBundleData::class.java)
            } else {
                it.getParcelable("analytic_bundle") as? AnalyticsBundleData
            }
        }

        // Click listeners and permissionHelper are set up before the observers that use them.
        // initViewModels also passes the analytics data to the view model before the open-screen
        // event is sent.
        initViews()

        initViewModels(analyticBundleData)

        initFragmentResultListeners()

        sendOpenScreenAnalyticEvent(analyticBundleData)
    }

    private fun initViews() {
        binding.actionPrimaryBtn.setOnClickListener {
            viewModel.handlePrimaryAction()
        }

        binding.helperLayout.helperSupport.setOnClickListener {
            // Support opens only after object info has arrived; before that the click does nothing
            // and no analytics event is sent.
            viewModel.objectInfo.value?.let {
                listener?.openSupportBottomFragment(it.id)
                sendFragmentAnalyticEvent(
                    FlowSharingRentalAnalyticsEvent.generateOpenSupportBottomScreenEvent(
                        FlowSharingRentalAnalyticsEvent.chapterNameForCarSharing,
                        SOURCE_NAME
                    )
                )
            }
        }

        binding.helperLayout.helperBackToRent.setOnClickListener {
            // Used as the way back to the rent screen; the same call also closes this screen after
            // a successful stop.
            activity?.onBackPressed()
        }

        binding.photosAddingView.setClickListener(object : CustomPhotosAddingView.Listener {
            override fun useCamera() {
                // A null photo info asks for a new photo, while the update callback passes the
                // existing item so it can be replaced.
                viewModel.useCamera(null)
            }

            override fun useCameraForUpdate(photoInfo: PhotoInspectionInfo) {
                viewModel.useCamera(photoInfo)
            }

            override fun deletePhoto(photoInfo: PhotoInspectionInfo) {
                viewModel.deletePhoto(photoInfo)
            }
        })

        binding.viewUserCommentCard.setOnCommentChangedListener { comment ->
            viewModel.handleUserComment(comment)
        }

        // The activity cast throws ClassCastException if the host is not a BaseActivity.
        permissionHelper = PermissionCameraAndStorageHelper(activity as BaseActivity, this,
            childFragmentManager)
    }

    private fun initViewModels(analyticBundleData: AnalyticsBundleData?) {
        // Both models are scoped to the activity, so they are shared with other screens of the
        // same activity rather than recreated for this fragment. A missing activity throws.
        mainRentViewModel = ViewModelProvider(
            activity ?: throw Exception("Invalid Activity"),
            mainRentViewModelFactory)[MainRentViewModel::class.java]
        rentSummaryViewModel = ViewModelProvider(
            activity ?: throw Exception("Invalid Activity"),
            rentSummaryViewModelFactory)[RentSummaryViewModel::class.java]

        // Every new rentedObjectInfo value re-initializes the screen's data in the view model.
        mainRentViewModel.rentedObjectInfo.observe(viewLifecycleOwner) {
            viewModel.initObjectInfoData(it)
        }

        viewModel.materialErrorDialogText.observe(viewLifecycleOwner) {
            val text = it?.getText(binding.root.context)
            if (!text.isNullOrBlank()) {
                MaterialDialogsHelper.createAndShowAlertDialog(binding.root.context,
                    null,
                    text,
                    binding.root.context.resources.getString(R.string.action_ok),
                    null,
                    null,
                    false,
                    null,
                    null,
                    null)
                // Cleared after the dialog is shown, so a re-delivered value does not show the
                // same dialog again; null or blank text shows nothing.
                viewModel.clearMaterialErrorDialog()
            }
        }

        viewModel.progressDialogText.observe(viewLifecycleOwner) {
            val notNullText = it?.getText(binding.root.context)
            // Any non-blank text shows or updates the progress dialog, and null or blank text
            // hides it.
            if (!notNullText.isNullOrBlank()) {
                listener?.showProgressDialog(notNullText)
            } else {
                listener?.hideProgressDialog()
            }
        }

        viewModel.initAnalyticBundleData(analyticBundleData)
        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) { bundle ->
            bundle?.let {
                // The event is cleared before it is sent, so each bundle is reported once.
                viewModel.clearSendAnalyticsCustomEvent()
                sendFragmentAnalyticEvent(it)
            }
        }

        viewModel.checkPermissionsSingleEvent.observe(viewLifecycleOwner) { isNeedToCheck ->
            if (isNeedToCheck == true) {
                // The flag is reset first, and the change-photo event is created only inside the
                // action that the helper runs when camera and storage permissions are granted.
                viewModel.clearSelectedPhotoItemPermissionsIntent()
                permissionHelper?.launchIfCameraAndStoragePermissionGranted(
                    action = {
                        viewModel.createOpenChangePhotoDialogIntentSingleEvent()
                    })
            }
        }

        viewModel.openCameraIntentSingleEvent.observe(viewLifecycleOwner) { item ->
            item?.let {
                // The selfie flag is true for gesture or passport selfies, for example a passport
                // selfie gives true. The user's last known location is also passed to the camera.
                val file = CameraActivityInputSettings(it.fileName,
                    it.innerPosition,
                    it.isItSelfieGesture() || it.isItSelfiePassport(),
                    it.getSelphieGesture(),
                    it.photoMaxSize,
                    viewModel.getUserLastLatLng())
                cameraLauncher.launch(file)
                // Cleared after launching, so the same item does not open the camera twice.
                viewModel.clearOpenChangePhotoDialogIntentSingleEvent()
            }
        }

        // Collection is tied to the view lifecycle and is active while it is at least STARTED.
        launchWhenAtLeastLifecycleStateStarted(owner = viewLifecycleOwner) {
            viewModel.photosUiState.collect { uiState ->
                val photos = uiState.getPhotos()

                // Both conditions are needed, so a visible state with zero photos still hides the
                // view and clears its list.
                if (uiState.isVisible() && photos.isNotEmpty()) {
                    binding.photosAddingView.changeVisibility(true)
                    binding.photosAddingView.updateTitle(uiState.getLabel())
                    binding.photosAddingView.updatePhotosInfo(photos)
                } else {
                    binding.photosAddingView.changeVisibility(false)
                    binding.photosAddingView.updatePhotosInfo(emptyList())
                }
            }
        }

        launchWhenAtLeastLifecycleStateStarted(owner = viewLifecycleOwner) {
            viewModel.commentUiState.collect { uiState ->
                binding.viewUserCommentCard.changeVisibility(uiState.isVisible())
                binding.viewUserCommentCard.updateComment(uiState.getUserText())
            }
        }

        viewModel.rentStopResultFailure.observe(viewLifecycleOwner) {
            // Null values are ignored, which makes the clear call below a no-op for the observer.
            it ?: return@observe

            viewModel.clearRentStopResultFailure()

            // Token invalidation is checked before success, so an invalid-token result never shows
            // the error snackbar. The snackbar's retry action sends the rent stop request again.
            if (it.isTokenInvalidate) {
                tokenInvalidateStrategy()
            } else if (!it.isSuccess) {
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

        viewModel.showRentStopResultEvent.observe(viewLifecycleOwner) {
            it ?: return@observe

            viewModel.clearShowRentStopResultEvent()
            // The summary is stored in the shared model before popping back, so the previous
            // screen can read it.
            rentSummaryViewModel.setRentSummary(it)
            activity?.onBackPressed()
        }

        viewModel.photosSendLiveData.observe(viewLifecycleOwner) { networkResult ->
            handleFeedbackSendingErrors(networkResult)
        }
    }

    private fun initFragmentResultListeners() {
        // The comment comes back from another fragment under this request key; a missing text is
        // treated as an empty comment.
        setFragmentResultListener("request_user_comment_update") { _, bundle ->
            val commentText = bundle.getString("bundle_user_comment_update_text")
            viewModel.handleUserComment(commentText ?: "")
        }
    }

    private fun handleFeedbackSendingErrors(networkResult: NetworkResultNew<Message>?) {
        // A null result is ignored. Any other result that is not token invalidation shows the
        // error-cause snackbar, whose retry repeats the primary action.
        networkResult ?: return
        if (networkResult.isTokenInvalidate) {
            tokenInvalidateStrategy()
        } else {
            BottomDialogsHelper.showErrorCauseDialogSnackBar(
                networkResult,
                binding.root,
                activity,
                null,
                {
                    viewModel.handlePrimaryAction()
                }
            )
        }
    }

    private fun tokenInvalidateStrategy() {
        // The progress dialog is hidden first, so it does not stay on screen after photos mode is
        // switched off.
        listener?.hideProgressDialog()
        mainRentViewModel.updateRentStopPhotosMode(false)
        mainRentViewModel.startTimerForUpdates()
    }

    private fun sendOpenScreenAnalyticEvent(analyticBundleData: AnalyticsBundleData?) {
        // No open-screen event is sent when the fragment was created without an analytics bundle.
        analyticBundleData?.let {
            sendFragmentAnalyticEvent(
                FlowSharingRentalAnalyticsEvent.generateOpenFeedbackScreenEvent(
                    chapter = it.chapter,
                    sourceEvent = it.sourceEventNotNull
                )
            )
        }
    }

    /**
     * Host callbacks for opening support by object id and showing or hiding a progress dialog with
     * a possibly null message.
     */
    interface OnFragmentInteractionListener {
        fun openSupportBottomFragment(objectId: Long)
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
    }

    companion object {
        /**
         * Source label sent with the support-screen analytics event.
         */
        private const val SOURCE_NAME = "carsharing_rent_feedback_screen"

        fun newInstance(analyticsBundleData: AnalyticsBundleData) =
            ObjectCarSharingRentStopFragment().apply {

                arguments = Bundle().apply {
                    // The key must match the one read in onViewCreated, or the analytics data is
                    // lost.
                    putParcelable("analytic_bundle", analyticsBundleData)
                }
            }
    }
}
