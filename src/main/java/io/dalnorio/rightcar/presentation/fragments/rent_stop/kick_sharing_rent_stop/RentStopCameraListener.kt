package io.dalnorio.rightcar.presentation.fragments.rent_stop.kick_sharing_rent_stop

import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import io.dalnorio.rightcar.extensions.map.LatLngNew
import java.io.File

/**
 * Saves the picture the camera took as "<prefix>_<time>.jpg" in the app cache and hands its path
 * to the screen's view model; the progress shown on capture is hidden either way.
 */
class RentStopCameraListener(
    private val fragment: CameraKickSharingRentStop,
    private val fileNamePrefix: String,
    private val fileMaxSize: String?,
    private val userLatLng: LatLngNew?,
) : CameraListener() {

    override fun onPictureTaken(result: PictureResult) {
        val file = File(fragment.requireContext().cacheDir, "${fileNamePrefix}_${System.currentTimeMillis()}.jpg")
        result.toFile(file) { savedFile ->
            fragment.listener?.hideProgressDialog()
            if (savedFile != null) {
                fragment.viewModel.handlePhotoFromCamera(savedFile.absolutePath)
            }
        }
    }

    override fun onCameraError(exception: CameraException) {
        fragment.listener?.hideProgressDialog()
    }
}
