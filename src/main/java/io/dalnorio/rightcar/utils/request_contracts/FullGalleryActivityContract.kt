/*
 * Opens the full-screen gallery for a gallery object and source event, and returns the position
 * the user selected or -1.
 */
package io.dalnorio.rightcar.utils.request_contracts

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import io.dalnorio.rightcar.presentation.activities.gallery.GalleryActivity

class FullGalleryActivityContract: ActivityResultContract<FullGalleryActivityInputSettings, Int>() {

    override fun createIntent(context: Context, input: FullGalleryActivityInputSettings): Intent =
        GalleryActivity.getGalleryFullScreenIntent(context, input.galleryObjectData, input.sourceEvent)

    /**
     * A missing intent, a missing extra or any result code other than OK all give -1, so a cancel
     * after picking position 3 still gives -1.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        (intent?.getIntExtra("selected_position", -1) ?: -1).let {
            if (resultCode == Activity.RESULT_OK)
                it
            else -1
        }
}
