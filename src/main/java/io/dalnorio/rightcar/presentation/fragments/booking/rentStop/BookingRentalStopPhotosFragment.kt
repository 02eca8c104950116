/*
 * Runs the rental-stop photo step: the user takes or replaces photos and writes a comment, while a
 * countdown timer, errors and progress are shown. The view model owns all state. The fragment
 * forwards clicks to it and turns its LiveData events into camera launches, dialogs and calls on
 * the host activity, clearing each one-shot event once it is handled. Comment and photo UI state
 * come from two flows, collected by separate collector objects. The host must implement
 * OnFragmentInteractionListener, and the fragment should be built through newInstance so its
 * arguments are present.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.rentStop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentBookingRentalStopPhotosBinding
import io.dalnorio.rightcar.domain.models.inner.navigation.BookingFinishResultSealed
import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.presentation.customview.CustomPhotosAddingView
import io.dalnorio.rightcar.utils.camera.CameraPermissionHelper
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.dialogs.MaterialDialogsHelper
import io.dalnorio.rightcar.utils.permissions.PermissionCameraAndStorageHelper
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent
import io.dalnorio.rightcar.utils.request_contracts.CameraActivityContract
import io.dalnorio.rightcar.utils.request_contracts.CameraActivityInputSettings
import javax.inject.Inject

class BookingRentalStopPhotosFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it is only usable from then on.
     */
    internal lateinit var binding: FragmentBookingRentalStopPhotosBinding

    @Inject
    lateinit var viewModelFactory: BookingRentalStopPhotosViewModelFactory

    /**
     * Created in initViewModel during onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: BookingRentalStopPhotosViewModel

    private var listener: OnFragmentInteractionListener? = null

    /**
     * Assigned at the end of onViewCreated, after the observers are registered. LiveData delivers
     * values only once the view is STARTED, so the permission observer sees it already set.
     */
    private var permissionHelper: PermissionCameraAndStorageHelper? = null

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started. The result pair holds the photo slot position first and the
     * file name second.
     */
    private val cameraLauncher = registerForActivityResult(
        CameraActivityContract()
    ) { value ->
        val innerPosition = value.first
        val fileName = value.second
        // A blank name or position -1 means no photo came back, for example (-1, null), and it is
        // ignored.
        if (!fileName.isNullOrBlank() && innerPosition != -1) {
            // The file name is resolved to a file in app storage, and the view model receives its
            // absolute path.
            val imageFile = CameraPermissionHelper.getOrCreateImageFile(requireContext(), fileName)
            viewModel.handlePhotoFromCamera(innerPosition, imageFile.absolutePath)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes attach fail at once rather than
        // silently lose callbacks.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so that callbacks arriving after detach do not reach a stale activity.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the root view itself.
        binding = FragmentBookingRentalStopPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initViewModel()
        initFragmentResultListeners()
        // Throws ClassCastException if the hosting activity is not a BaseActivity.
        permissionHelper = PermissionCameraAndStorageHelper(
            activity as BaseActivity,
            this,
            childFragmentManager
        )
    }

    private fun initViews() {
        binding.toolbarView.setOnBackClickListener {
            handleBack()
        }

        binding.helpersCard.helperBackToBooking.setOnClickListener {
            handleBack()
        }

        binding.helpersCard.helperSupport.setOnClickListener {
            val objectId = viewModel.objectId
            // The id comes from the arguments and defaults to an empty string, so a missing id
            // disables the support action. A non-numeric id would make toLong throw
            // NumberFormatException.
            if (objectId.isBlank()) {
                return@setOnClickListener
            }
            listener?.openSupportBottomFragment(objectId.toLong())
            sendFragmentAnalyticEvent(
                FlowSharingRentalAnalyticsEvent.generateOpenSupportBottomScreenEvent(
                    FlowSharingRentalAnalyticsEvent.chapterNameForBooking,
                    SOURCE_NAME
                )
            )
        }

        binding.action.setOnClickListener {
            viewModel.handleMainActionClick()
        }

        binding.photosAddingView.updateTitle(
            resources.getString(R.string.booking_rental_stop_photos_screen_photos_label)
        )
        // A null photo asks for a new shot, while a given photo asks to replace that existing one.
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

        binding.viewUserCommentCard.setOnCommentChangedListener {
            viewModel.handleUserComment(it)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[BookingRentalStopPhotosViewModel::class.java]

        val objectId = arguments?.getString(OBJECT_ID) ?: ""
        val bookingId = arguments?.getString(BOOKING_ID) ?: ""
        viewModel.objectId = objectId
        viewModel.setBookingId(bookingId)

        // Both null and blank text hide the dialog, so clearing the text is how the view model
        // ends progress.
        viewModel.progressDialogText.observe(viewLifecycleOwner, {
            val progressText = it?.getText(binding.root.context)
            if (!progressText.isNullOrBlank()) {
                listener?.showProgressDialog(progressText)
            } else {
                listener?.hideProgressDialog()
            }
        })

        viewModel.currentRequestError.observe(viewLifecycleOwner, {
            it?.let { data ->
                viewModel.clearCurrentError(data.requestTag)
                // An invalidated token logs the user out instead of showing a snackbar.
                if (data.failure.isTokenInvalidate()) {
                    listener?.logout()
                } else {
                    BottomDialogsHelper.showErrorCauseDialogSnackBar(
                        data.failureAsNetworkResult,
                        binding.root,
                        requireActivity(),
                        null,
                        {
                            // The retry action passes the failed request's tag back so the view
                            // model can repeat that request.
                            viewModel.applyRequestErrorCallback(data.requestTag)
                        }
                    )
                }
            }
        })

        viewModel.materialErrorDialogText.observe(viewLifecycleOwner, {
            it?.let { data ->
                viewModel.clearMaterialErrorDialog()
                val errorDialogText = data.getText(binding.root.context)
                // Blank text produces no dialog, but the event has already been cleared.
                if (errorDialogText.isNotBlank()) {
                    MaterialDialogsHelper.createAndShowAlertDialog(
                        context = binding.root.context,
                        content = errorDialogText,
                        positiveAction = binding.root.context.resources?.getString(R.string.action_ok)
                    )
                }
            }
        })

        viewModel.bookingActiveTimerLiveData.observe(viewLifecycleOwner, {
            it?.let {
                binding.timerValue.showTextOrGoneView(it.getReadyText(requireContext()))
            }
        })

        viewModel.checkPermissionsSingleEvent.observe(viewLifecycleOwner, {
            // Only a true value acts; null and false are ignored. The intent is cleared before the
            // permission check so it runs once.
            if (it == true) {
                viewModel.clearSelectedPhotoItemPermissionsIntent()
                // The lambda runs only after camera and storage permission is granted, and it asks
                // the view model for the next photo event.
                permissionHelper?.launchIfCameraAndStoragePermissionGranted({
                    viewModel.createOpenChangePhotoDialogIntentSingleEvent()
                })
            }
        })

        viewModel.openCameraIntentSingleEvent.observe(viewLifecycleOwner, {
            it?.let {
                // Any selfie mode, gesture or passport, marks the shot as a selfie. Width is
                // limited to the max photo size and height is left null.
                cameraLauncher.launch(
                    CameraActivityInputSettings(
                        photoName = it.fileName,
                        innerPosition = it.innerPosition,
                        isItSelfie = it.isItSelfieGesture() || it.isItSelfiePassport(),
                        isItSelfieGesture = it.getSelphieGesture(),
                        width = it.photoMaxSize,
                        height = null
                    )
                )
                // Cleared after launching so a configuration change does not reopen the camera.
                viewModel.clearOpenChangePhotoDialogIntentSingleEvent()
            }
        })

        viewModel.showBookingRentalStopResult.observe(viewLifecycleOwner, {
            it?.let {
                viewModel.clearShowBookingRentalStopResult()
                // The finish result goes to the host, which shows the booking result dialog.
                listener?.openBookingFinishResultDialog(it)
            }
        })

        viewModel.onTimerDownEvent.observe(viewLifecycleOwner, {
            if (it == true) {
                viewModel.clearOnTimerDownEvent()
                // Fires when the booking timer runs out, and the host decides where to navigate.
                listener?.handleTimerDownAtFeedbackScreen()
            }
        })

        // Each collection runs only while the view is at least STARTED, so UI updates stop when
        // the fragment is in the background.
        launchWhenAtLeastLifecycleStateStarted(owner = viewLifecycleOwner) {
            viewModel.commentUiState.collect(CommentUiStateCollector(this@BookingRentalStopPhotosFragment))
        }

        launchWhenAtLeastLifecycleStateStarted(owner = viewLifecycleOwner) {
            viewModel.photosUiState.collect(PhotosUiStateCollector(this@BookingRentalStopPhotosFragment))
        }
    }

    private fun initFragmentResultListeners() {
        // The request key and bundle key must match those used by the sender. A missing comment is
        // treated as an empty one.
        setFragmentResultListener("request_user_comment_update") { _, bundle ->
            val userComment = bundle.getString("bundle_user_comment_update_text")
            viewModel.handleUserComment(userComment ?: "")
        }
    }

    private fun handleBack() {
        // Tells the previous screen to refresh booking info before the back navigation happens.
        setFragmentResult(
            requestKey = "request_booking_info_update",
            result = bundleOf(
                "bundle_booking_info_update_need" to true
            )
        )
        activity?.onBackPressed()
    }

    /**
     * Implemented by the host activity, which handles all navigation, dialogs and session work for
     * this fragment.
     */
    interface OnFragmentInteractionListener {
        fun logout()
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun openSupportBottomFragment(objectId: Long)
        fun openBookingFinishResultDialog(bookingFinishResultDialog: BookingFinishResultSealed.BookingFinishResult)
        fun handleTimerDownAtFeedbackScreen()
    }

    companion object {

        private const val BOOKING_ID = "booking_id"
        private const val OBJECT_ID = "object_id"
        private const val SOURCE_NAME = "booking_rental_stop_photos_screen"

        /**
         * Both ids are stored as strings. objectId must be numeric for the support button to work.
         */
        fun newInstance(bookingId: String, objectId: String): BookingRentalStopPhotosFragment {
            val fragment = BookingRentalStopPhotosFragment()
            val args = Bundle()
            args.putString(OBJECT_ID, objectId)
            args.putString(BOOKING_ID, bookingId)
            fragment.arguments = args
            return fragment
        }
    }
}
