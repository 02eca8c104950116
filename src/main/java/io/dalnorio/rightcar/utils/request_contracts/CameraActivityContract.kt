package io.dalnorio.rightcar.utils.request_contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.dalnorio.rightcar.presentation.activities.camera.CameraDaggerActivity

/**
 * Opens the general camera screen; the result is the photo's position (the request code, -1 when no
 * photo was taken) and its file name (see CameraPermissionHelper.getOrCreateImageFile).
 */
class CameraActivityContract : ActivityResultContract<CameraActivityInputSettings, Pair<Int, String?>>() {

    override fun createIntent(context: Context, input: CameraActivityInputSettings): Intent =
        CameraDaggerActivity.getCameraNewIntent(
            context,
            input.photoName,
            input.innerPosition,
            input.isItSelfie,
            input.isItSelfieGesture,
            input.width,
            input.height,
        )

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, String?> {
        if (resultCode != Activity.RESULT_OK || intent == null) return Pair(-1, null)
        return Pair(intent.getIntExtra(EXTRA_REQUEST_CODE, -1), intent.getStringExtra(EXTRA_PICTURE_NAME))
    }

    companion object {
        /** Result extras the camera screen sets with RESULT_OK. */
        const val EXTRA_REQUEST_CODE = "request_code"
        const val EXTRA_PICTURE_NAME = "picture_name"
    }
}
