/*
 * Shows a back-facing camera preview, lets the user photograph and send the picture while stopping
 * a kick-sharing rent, and then hands a rent summary back to the host activity. The arguments
 * built by newInstance feed two consumers: the object info goes to the view model, and the file
 * prefix, size limit and location go to the camera listener. The view model's camera screen state
 * switches the screen between preview mode (camera open, shutter and torch visible) and picture
 * mode (camera closed, captured image with retake and send buttons). Progress text, request errors
 * and a one-shot rent summary event from the view model are routed to the host listener, snack
 * bars and the activity result. The camera is opened on resume after the permission check, closed
 * on pause and destroyed with the fragment.
 */
package io.dalnorio.rightcar.presentation.fragments.rent_stop.kick_sharing_rent_stop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentCameraKickSharingFinishBinding
import io.dalnorio.rightcar.domain.models.inner.camera.TorchModeEnum
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummaryView
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.base.BaseFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.glide.GlideUtils
import io.dalnorio.rightcar.utils.permissions.PermissionCameraAndStorageHelper
import javax.inject.Inject
import timber.log.Timber

/**
 * Give the ability to take the photo
 */
class CameraKickSharingRentStop : BaseFragment() {

    /**
     * Injected factory that initViewModels calls with the ObjectInfo argument to build the
     * provider factory for this fragment's view model.
     */
    @Inject
    lateinit var viewModelInnerFactory: RentStopKickSharingViewModelFactory.Factory

    //events
    var listener: OnFragmentInteractionListener? = null

    /**
     * Assigned in onCreateView and used up to onDestroy, so it must not be read before the view is
     * inflated.
     */
    private lateinit var binding: FragmentCameraKickSharingFinishBinding

    /**
     * Set in onViewCreated through initViewModels; onResume reads it later in the lifecycle, and
     * the button handlers read it only once they are clicked.
     */
    lateinit var viewModel: RentStopKickSharingViewModel

    /**
     * If we are already requesting some access
     * to avoid of asking permission request again until we receive a result
     */
    private var isPermissionRequesting: Boolean = false

    /**
     * Starts as AUTO (posted in initViews) and moves to nextState on each torch click; the
     * observer in onViewCreated turns each value into a flash setting and an icon.
     */
    private val currentTorchModeLD = MutableLiveData<TorchModeEnum>()

    /**
     * Null until initViews runs, so the safe call in onResume does nothing before then.
     */
    private var permissionHelper: PermissionCameraAndStorageHelper? = null

    /**
     * The host activity must implement this interface; onAttach throws otherwise.
     */
    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CameraLogger.setLogLevel(CameraLogger.LEVEL_VERBOSE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentCameraKickSharingFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!isPermissionRequesting) {
            try {
                //open camera only if in preview screen mode
                if (viewModel.currentScreenCameraStateLiveData.value is RentStopKickSharingViewModel.ScreenCameraPreviewState) {
                    isPermissionRequesting = true
                    // The camera is opened only when it is not already open, so a resume after the
                    // permission flow does not reopen it.
                    permissionHelper?.launchIfCameraAndStoragePermissionGranted({
                        binding.camera.apply {
                            if (!isOpened) {
                                open()
                            }
                        }
                    })
                }
            } catch (ex: Exception) {
                // A failure here, such as viewModel not yet being initialized, is logged and not
                // rethrown, so the fragment keeps running without an open camera.
                Timber.e(ex)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the fragment is not visible; onResume opens it again in
        // preview mode.
        binding.camera.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.camera.destroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) listener = context
        else throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        //check required arguments
        val objectInfo = arguments?.let {
            // On API 33 and above the typed getParcelable overload is used; older versions use the
            // untyped call with a safe cast, which gives null on a type mismatch.
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(EXTRA_OBJECT_INFO, ObjectInfo::class.java)
            else it.getParcelable(EXTRA_OBJECT_INFO) as? ObjectInfo
        }

        // Precondition: the arguments must hold an ObjectInfo, which newInstance always stores;
        // without one, this throws a NullPointerException.
        initViewModels(objectInfo!!)

        //listen torch events
        currentTorchModeLD.observe(viewLifecycleOwner) { torchMode ->
            val resDrawable = when (torchMode) {
                TorchModeEnum.AUTO -> {
                    binding.camera.flash = Flash.AUTO
                    R.drawable.ic_flash_auto
                }

                TorchModeEnum.ON -> {
                    binding.camera.flash = Flash.ON
                    R.drawable.ic_flash_always
                }

                TorchModeEnum.OFF -> {
                    binding.camera.flash = Flash.OFF
                    R.drawable.ic_flash_off
                }

                else -> {
                    binding.camera.flash = Flash.OFF
                    null
                }
            }
            resDrawable?.let { binding.torchChangeMode.setBackgroundResource(it) }
        }
    }

    private fun initViews() {
        binding.torchChangeMode.setOnClickListener {
            val currentTorchMode = currentTorchModeLD.value
            // Nothing happens while no mode has been posted yet; postValue applies the next mode
            // asynchronously on the main thread.
            currentTorchMode?.let { currentTorchModeLD.postValue(currentTorchMode.nextState) }
        }

        binding.retakePhotoBtn.setOnClickListener { viewModel.retakeImage() }
        binding.sendPhotoBtn.setOnClickListener { viewModel.sendPhotosRequest() }
        binding.closeBtn.setOnClickListener { activity?.onBackPressed() }

        binding.camera.facing = Facing.BACK

        //setup torch button
        val isCameraHasTorch = true
        changeVisibility(binding.torchChangeMode, isCameraHasTorch)
        //set default value - auto mode
        currentTorchModeLD.postValue(TorchModeEnum.AUTO)

        // Falls back to the prefix "test" when no picture name argument is present.
        val fileNamePrefix = arguments?.getString(PICTURE_NAME) ?: "test"
        // Null when newInstance received a null or blank size, because it stores only non-blank
        // values.
        val fileMaxSize = arguments?.getString(FILE_MAX_SIZE)
        val userLatLng = arguments?.let {
            if (BuildConfigUtils.isAtLeastT33()) it.getParcelable(USER_LAT_LNG, LatLngNew::class.java)
            else it.getParcelable(USER_LAT_LNG) as? LatLngNew
        }
        //handles the taken picture
        binding.camera.addCameraListener(
            RentStopCameraListener(this, fileNamePrefix, fileMaxSize, userLatLng)
        )

        // The capture result goes to the RentStopCameraListener registered above; the progress
        // dialog opened here is hidden by the progressDialogText observer once that text is blank.
        binding.takePicture.setOnClickListener {
            binding.camera.takePicture()
            listener?.showProgressDialog(null)
        }

        //init permission manager
        permissionHelper = PermissionCameraAndStorageHelper(
            activity as BaseActivity,
            this,
            childFragmentManager,
            onPermissionStorageGranted = { isPermissionRequesting = false },
            onPermissionCameraNonGranted = { isPermissionRequesting = false },
            onPermissionStorageNonGranted = { isPermissionRequesting = false },
        )
    }

    private fun initViewModels(objectInfo: ObjectInfo) {
        //get a ViewModel instance
        viewModel = ViewModelProvider(
            this,
            viewModelInnerFactory.create(objectInfo)
        )[RentStopKickSharingViewModel::class.java]

        //observe the camera screen state
        viewModel.currentScreenCameraStateLiveData.observe(viewLifecycleOwner) { it ->
            if (it == null) return@observe

            // Preview state reopens the camera screen; picture result state shows the file at
            // selectedFileAbsolutePath; any other state is ignored.
            if (it is RentStopKickSharingViewModel.ScreenCameraPreviewState) showPreviewMode(it.descriptionTextRes)
            else if (it is RentStopKickSharingViewModel.ScreenCameraPictureResultState) showPictureMode(
                it.descriptionTextRes,
                it.selectedFileAbsolutePath
            )
        }

        viewModel.progressDialogText.observe(viewLifecycleOwner) {
            // The text is resolved with the view's context; a null or blank result hides the
            // dialog, and anything else shows it with that message.
            val text = it?.getText(binding.root.context)

            if (text.isNullOrBlank()) listener?.hideProgressDialog()
            else listener?.showProgressDialog(text)
        }

        viewModel.sendAnalyticsCustomEvent.observe(viewLifecycleOwner) {
            if (it != null) {
                // The event is cleared before it is sent, so a redelivery to a new observer, for
                // example after view recreation, does not send it again.
                viewModel.clearSendAnalyticsCustomEvent()
                sendFragmentAnalyticEvent(it)
            }
        }

        //if there was some error during the request then show a Snack Bar
        viewModel.photosSendErrorLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Only failed results show the snack bar; its retry action repeats the photo upload.
            if (!it.isSuccess) BottomDialogsHelper.showErrorCauseDialogSnackBar(it, binding.root, activity, onRetry = { viewModel.sendPhotosRequest() })
        }
        viewModel.objectRentCancelErrorLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Its retry action repeats the cancel request for the not-confirmed rent.
            if (!it.isSuccess) BottomDialogsHelper.showErrorCauseDialogSnackBar(it, binding.root, activity, onRetry = { viewModel.cancelRentObjectNotConfirmed() })
        }
        viewModel.openMapWithRentSummarySingleEvent.observe(viewLifecycleOwner) { it ->
            it ?: return@observe
            // The summary is returned first and the event is cleared afterwards, so the event
            // fires once.
            comeBackToTheMapWithRentResult(it)
            viewModel.clearOpenMapWithRentSummarySingleEvent()
        }
    }

    private fun showPreviewMode(descriptionTextRes: Int) {
        binding.textDescriptionTop.changeText(
            binding.root.context.resources.getString(descriptionTextRes)
        )

        changeVisibility(binding.pictureResultIV, false)
        changeVisibility(binding.retakePhotoBtn, false)
        changeVisibility(binding.sendPhotoBtn, false)

        changeVisibility(binding.takePicture, true)
        changeVisibility(binding.torchChangeMode, true)

        // Reopens the camera each time the preview state arrives, including after a retake.
        binding.camera.open()
    }

    private fun showPictureMode(descriptionTextRes: Int, selectedFileAbsolutePath: String?) {
        // The camera is closed before the captured image is shown, so the preview does not keep
        // running behind it.
        binding.camera.close()

        binding.textDescriptionTop.changeText(
            binding.root.context.resources.getString(descriptionTextRes)
        )

        changeVisibility(binding.retakePhotoBtn, true)
        changeVisibility(binding.sendPhotoBtn, true)

        changeVisibility(binding.takePicture, false)
        changeVisibility(binding.torchChangeMode, false)
        changeVisibility(binding.pictureResultIV, true)

        // Loads the captured file into the result view, passing a broken-image drawable as the
        // default.
        GlideUtils.loadImageWithDefaultDrawable(
            binding.pictureResultIV,
            selectedFileAbsolutePath,
            R.drawable.ic_full_screen_broken_image
        )
    }

    private fun comeBackToTheMapWithRentResult(rentSummaryView: RentSummaryView) {
        val intent = Intent().apply {
            // The caller reads the summary back under the "rent_summary" key.
            putExtra("rent_summary", rentSummaryView)
        }
        val activity = activity
        // The activity is null once the fragment is detached, so no result is set then.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    companion object {
        private const val PICTURE_NAME = "picture_name"
        private const val FILE_MAX_SIZE = "file_max_size"
        private const val IS_CAMERA_FRONT = "is_camera_front"
        private const val REQUEST_CODE = "request_code"
        private const val EXTRA_OBJECT_INFO = "object_info"
        private const val USER_LAT_LNG = "user_lat_lng"

        fun newInstance(
            pictureName: String,
            requestCode: Int = 0,
            objectInfo: ObjectInfo,
            isCameraFront: Boolean = false,
            fileMaxSize: String? = null,
            userLatLng: LatLngNew? = null
        ): CameraKickSharingRentStop {
            // The file size and location are stored only when present, so getString and
            // getParcelable return null for them when they were not given.
            return CameraKickSharingRentStop().apply {
                arguments = Bundle().apply {
                    putString(PICTURE_NAME, pictureName)
                    putBoolean(IS_CAMERA_FRONT, isCameraFront)
                    putInt(REQUEST_CODE, requestCode)
                    putParcelable(EXTRA_OBJECT_INFO, objectInfo)
                    if (!fileMaxSize.isNullOrBlank())
                        putString(FILE_MAX_SIZE, fileMaxSize)
                    if (userLatLng != null)
                        putParcelable(USER_LAT_LNG, userLatLng)
                }
            }
        }
    }
}
