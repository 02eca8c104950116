/*
 * Hosts a CameraView that takes one photo. onViewCreated reads the arguments, picks the front or
 * back lens, shows the gesture image when a link is given, and registers a listener that saves the
 * picture and finishes the activity. The camera opens in onResume only after the permission helper
 * reports camera and storage access. It is closed in onPause and destroyed in onDestroy, so
 * capture works only between resume and pause.
 */
package io.dalnorio.rightcar.presentation.fragments.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentCameraSimpleBinding
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.utils.camera.CameraPermissionHelper
import io.dalnorio.rightcar.utils.glide.GlideUtils
import io.dalnorio.rightcar.utils.permissions.PermissionCameraAndStorageHelper
import io.dalnorio.rightcar.utils.request_contracts.CameraActivityContract

/**
 * The plain photo camera of the camera screen: takes one photo (front camera for selfies, with the
 * gesture to show when given), writes it to the file named by the caller
 * (CameraPermissionHelper.getOrCreateImageFile) and finishes the screen with RESULT_OK, the request
 * code and the file name (see CameraActivityContract).
 */
class CameraSimpleFragment : Fragment() {

    private lateinit var binding: FragmentCameraSimpleBinding
    /**
     * Null until onViewCreated creates it; the safe call in onResume allows for that.
     */
    private var permissionHelper: PermissionCameraAndStorageHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCameraSimpleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val pictureName = args.getString(PICTURE_NAME).orEmpty()
        // Reads -1 when the key is absent; the value is put into the result unchanged.
        val requestCode = args.getInt(REQUEST_CODE, -1)
        val gestureLink = args.getString(GESTURE)

        binding.camera.facing = if (args.getBoolean(IS_CAMERA_FRONT)) Facing.FRONT else Facing.BACK
        // A null or blank link hides the image and skips loading; if the load fails, ic_img_broken
        // is shown instead.
        binding.gestureImage.changeVisibility(!gestureLink.isNullOrBlank())
        if (!gestureLink.isNullOrBlank()) {
            GlideUtils.loadInnerServerImageWithDefaultDrawable(binding.gestureImage, gestureLink, R.drawable.ic_img_broken)
        }

        binding.camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // The file is obtained only when a picture arrives, not in advance.
                val file = CameraPermissionHelper.getOrCreateImageFile(requireContext(), pictureName)
                // toFile writes the picture in the background, then calls back with the saved
                // file, or null if writing failed.
                result.toFile(file) { savedFile ->
                    val host = activity ?: return@toFile
                    // On failure no result is set, so the activity finishes with RESULT_CANCELED
                    // unless a result was set earlier.
                    if (savedFile != null) {
                        host.setResult(
                            Activity.RESULT_OK,
                            Intent()
                                .putExtra(CameraActivityContract.EXTRA_REQUEST_CODE, requestCode)
                                .putExtra(CameraActivityContract.EXTRA_PICTURE_NAME, pictureName)
                        )
                    }
                    // The activity finishes whether or not the write succeeded, so each capture
                    // closes the screen.
                    host.finish()
                }
            }
        })
        binding.takePicture.setOnClickListener { binding.camera.takePicture() }
        binding.closeBtn.setOnClickListener { activity?.onBackPressed() }

        permissionHelper = PermissionCameraAndStorageHelper(
            requireActivity() as AppCompatActivity,
            this,
            childFragmentManager
        )
    }

    override fun onResume() {
        super.onResume()
        // The camera opens only when the permissions are granted. The isOpened check avoids
        // opening it a second time on repeated resumes.
        permissionHelper?.launchIfCameraAndStoragePermissionGranted({
            if (!binding.camera.isOpened) binding.camera.open()
        })
    }

    override fun onPause() {
        super.onPause()
        // Releasing the camera here lets onResume open it again later.
        binding.camera.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check prevents a crash if the view was never created.
        if (this::binding.isInitialized) binding.camera.destroy()
    }

    companion object {
        private const val PICTURE_NAME = "picture_name"
        private const val REQUEST_CODE = "request_code"
        private const val IS_CAMERA_FRONT = "is_camera_front"
        private const val GESTURE = "gesture"

        /**
         * fileMaxSize is taken as the camera screen passes it; like the kick-sharing camera, this
         * screen saves the photo as the camera gives it.
         */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(
            pictureName: String,
            requestCode: Int,
            isCameraFront: Boolean,
            gestureLink: String?,
            fileMaxSize: String?
        ) = CameraSimpleFragment().apply {
            // fileMaxSize is not stored. gestureLink may be null, which onViewCreated treats as no
            // gesture.
            arguments = bundleOf(
                PICTURE_NAME to pictureName,
                REQUEST_CODE to requestCode,
                IS_CAMERA_FRONT to isCameraFront,
                GESTURE to gestureLink
            )
        }
    }
}
