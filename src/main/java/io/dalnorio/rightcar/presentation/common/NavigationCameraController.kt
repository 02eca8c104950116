/*
 * Puts one of two camera fragments into the camera activity's container, under a single shared
 * tag. Both methods check that tag, so whichever fragment is added first stays, and later calls of
 * either method do nothing. The fragments are added without a back stack entry.
 */
package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.activities.camera.CameraDaggerActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.camera.CameraSimpleFragment
import io.dalnorio.rightcar.presentation.fragments.rent_stop.kick_sharing_rent_stop.CameraKickSharingRentStop
import javax.inject.Inject

/**
 * Navigation of the camera screen: either the kick-sharing rent-stop camera or the plain photo
 * camera fills it.
 */
class NavigationCameraController @Inject constructor(activity: CameraDaggerActivity) : BaseNavigationController(activity) {

    private val fragmentManager = activity.supportFragmentManager

    /**
     * latNew may be null; it is passed to the fragment as the user's position.
     */
    fun startNewKickSharingCameraFragment(photoName: String, requestCode: Int, objectInfo: ObjectInfo, latNew: LatLngNew?) {
        if (fragmentManager.findFragmentByTag(TAG_CAMERA) == null) {
            val fragment = CameraKickSharingRentStop.newInstance(
                pictureName = photoName,
                requestCode = requestCode,
                objectInfo = objectInfo,
                userLatLng = latNew
            )
            // Uses add with no back stack entry, so no pop removes just this fragment.
            fragmentManager.beginTransaction().add(R.id.container, fragment, TAG_CAMERA).commit()
        }
    }

    fun startCameraFragment(photoName: String, requestCode: Int, isCamFront: Boolean, gesture: String?, fileMaxSize: String?) {
        if (fragmentManager.findFragmentByTag(TAG_CAMERA) == null) {
            // The front-camera flag, the gesture and the file size limit go to the fragment
            // unchanged; the gesture and the size may be null.
            val fragment = CameraSimpleFragment.newInstance(photoName, requestCode, isCamFront, gesture, fileMaxSize)
            fragmentManager.beginTransaction().add(R.id.container, fragment, TAG_CAMERA).commit()
        }
    }

    companion object {
        private const val TAG_CAMERA = "camera"
    }
}
