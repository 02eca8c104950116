/*
 * Hosts a full-screen camera screen and picks one of two camera fragments from the intent extras.
 * Callers build the intent with a companion factory: getCameraNewIntent sets up the general
 * camera, and openCameraKickSharingRentStop sets a flag that routes onCreate to the kick-sharing
 * rent stop camera with an object and an optional user location. The extra keys are private
 * constants shared by both sides, so writer and reader change together. The controller is
 * lateinit, so it must be injected before onCreate uses it.
 */
package io.dalnorio.rightcar.presentation.activities.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationCameraController
import io.dalnorio.rightcar.presentation.fragments.rent_stop.kick_sharing_rent_stop.CameraKickSharingRentStop
import io.dalnorio.rightcar.utils.BuildConfigUtils
import javax.inject.Inject

class CameraDaggerActivity : BaseActivity(),
    CameraKickSharingRentStop.OnFragmentInteractionListener {

    @Inject lateinit var navigationController: NavigationCameraController

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_full_screen)

        // Only openCameraKickSharingRentStop writes this flag. When it is absent it reads as
        // false, so intents from getCameraNewIntent take the else branch.
        if(intent!=null && intent!!.getBooleanExtra(IS_IT_KICK_SHARING_RENT_STOP, false)){
            // A missing picture name falls back to "test", and a missing request code falls back
            // to -1.
            val photoName: String = getIntent()?.getStringExtra(PICTURE_NAME)?:"test"

            val requestCode: Int = getIntent()?.getIntExtra(REQUEST_CODE, -1)?:-1

            // From API 33 the typed getParcelableExtra is used. Older versions cast the untyped
            // result, which yields null on a type mismatch.
            val objectInfo: ObjectInfo? = getIntent()?.let { if (BuildConfigUtils.isAtLeastT33()) it.getParcelableExtra(EXTRA_OBJECT_INFO, ObjectInfo::class.java) else it.getParcelableExtra<Parcelable>(EXTRA_OBJECT_INFO) as? ObjectInfo }

            val latNew: LatLngNew? = getIntent()?.let { if (BuildConfigUtils.isAtLeastT33()) it.getParcelableExtra(USER_LAT_LNG, LatLngNew::class.java) else it.getParcelableExtra<Parcelable>(USER_LAT_LNG) as? LatLngNew }

            // objectInfo is asserted non-null, so a flagged intent without the object extra throws
            // here. latNew may be null.
            navigationController.startNewKickSharingCameraFragment(photoName,requestCode, objectInfo!!, latNew)

        }else{
            val photoName: String = getIntent()?.getStringExtra(PICTURE_NAME)?:"test"

            val requestCode: Int = getIntent()?.getIntExtra(REQUEST_CODE, -1)?:-1

            // The elvis operator always supplies a value, so the !! below cannot fail; an absent
            // extra means the rear camera setting of false.
            val isCamFront: Boolean? = getIntent()?.getBooleanExtra(IS_CAMERA_FRONT, false)?:false

            // Gesture and max size stay null when the factory left out blank values.
            val gesture: String? = getIntent()?.getStringExtra(GESTURE)

            val fileMaxSize: String? = getIntent()?.getStringExtra(FILE_MAX_SIZE)

            navigationController.startCameraFragment(photoName,requestCode, isCamFront!!, gesture, fileMaxSize)
        }
    }
    companion object{
        private const val PICTURE_NAME = "picture_name"
        private const val GESTURE = "gesture"
        private const val IS_CAMERA_FRONT = "is_camera_front"
        private const val REQUEST_CODE = "request_code"
        private const val FILE_MAX_SIZE = "file_max_size"
        private const val IS_IT_KICK_SHARING_RENT_STOP = "is_it_kick_rent_stop"
        private const val EXTRA_OBJECT_INFO = "object_info"
        private const val USER_LAT_LNG = "user_lat_lng"
        /**
         * Builds the intent for the general camera. The kick-sharing flag is never set here, so
         * onCreate takes the non-kick-sharing branch.
         */
        fun getCameraNewIntent(
            context: Context,
            pictureName: String,
            requestCode: Int=0,
            isCameraFront: Boolean = false,
            gestureLink: String? = null,
            fileMaxSize: String? = null,
            userLatLng: LatLngNew? = null,
        ): Intent {
            val intent = Intent(context, CameraDaggerActivity::class.java)
            intent.putExtra(PICTURE_NAME, pictureName)
            // Null or blank gesture links and sizes are omitted, so the receiver reads them as
            // null.
            if(!gestureLink.isNullOrBlank()) {
                intent.putExtra(GESTURE, gestureLink)
            }
            intent.putExtra(IS_CAMERA_FRONT, isCameraFront)
            intent.putExtra(REQUEST_CODE, requestCode)
            if(!fileMaxSize.isNullOrBlank()) {
                intent.putExtra(FILE_MAX_SIZE, fileMaxSize)
            }
            // The location is stored here, but onCreate only reads it on the kick-sharing path.
            userLatLng?.let {
                intent.putExtra(USER_LAT_LNG, userLatLng )
            }

            return intent
        }

        /**
         * Builds the intent for the kick-sharing rent stop camera. It sets the routing flag and
         * always includes objectInfo, which onCreate requires on that path.
         */
        fun openCameraKickSharingRentStop(context: Context,
                                          pictureName: String,
                                          requestCode: Int=0,
                                          objectInfo: ObjectInfo,
                                          userLatLng: LatLngNew?,
        ): Intent {
            val intent = Intent(context, CameraDaggerActivity::class.java)
            intent.putExtra(PICTURE_NAME, pictureName)
            intent.putExtra(REQUEST_CODE, requestCode)
            intent.putExtra(IS_IT_KICK_SHARING_RENT_STOP, true)
            intent.putExtra(EXTRA_OBJECT_INFO, objectInfo)
            if(userLatLng != null) {
                intent.putExtra(USER_LAT_LNG, userLatLng)
            }
            return intent
        }
    }
}
