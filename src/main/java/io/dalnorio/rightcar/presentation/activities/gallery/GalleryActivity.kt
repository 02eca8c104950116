/*
 * Shows a gallery full screen. The GalleryObjectData passed in the launch intent goes to a
 * GalleryFullScreenFragment, which is added under a fixed tag, and an "opened" analytics event is
 * sent with the caller's source label. On back press the activity finds that fragment by its tag
 * and returns the fragment's current position as "selected_position" with RESULT_OK, so a caller
 * that launched it for a result can restore the selected image.
 */
package io.dalnorio.rightcar.presentation.activities.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.gallery.GalleryObjectData
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.fragments.gallery.GalleryFullScreenFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.analytics.events.rental.GalleryFullScreenAnalyticEvents

class GalleryActivity : BaseActivity() {

    companion object {
        private const val EXTRA_GALLERY_INFO = "gallery_info"
        private const val TAG_FULL_SCREEN_GALLERY = "full_screen_gallery"

        /**
         * Builds the launch intent. The "source_event" string set here is read back by
         * sendOpenEvent, so the two keys must stay the same.
         */
        fun getGalleryFullScreenIntent(
            context: Context,
            galleryObjectData: GalleryObjectData,
            sourceEvent: String
        ): Intent {
            val intent = Intent(context, GalleryActivity::class.java)
            intent.putExtra(EXTRA_GALLERY_INFO, galleryObjectData)
            intent.putExtra("source_event", sourceEvent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base)

        // On API 33 and later this uses the typed overload, and on older versions the deprecated
        // untyped call with an as? cast. Either way, a missing or wrongly typed extra gives null
        // instead of throwing.
        val galleryObjectData = if (intent == null) {
            null
        } else if (BuildConfigUtils.isAtLeastT33()) {
            intent.getParcelableExtra(
                EXTRA_GALLERY_INFO,
                GalleryObjectData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_GALLERY_INFO) as? GalleryObjectData
        }

        // With no data, no fragment is added and only a non-fatal report is sent. The screen stays
        // empty, and back then falls through to the default behaviour with no result set.
        if (galleryObjectData == null) {
            CrashlyticsUtils.sendThrowableNonFatal("galleryObjectData == null")
        } else {
            openGalleryFullScreenFragment(galleryObjectData)
            sendOpenEvent()
        }
    }

    private fun openGalleryFullScreenFragment(galleryObjectData: GalleryObjectData) {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.container,
                GalleryFullScreenFragment.newInstance(galleryObjectData),
                TAG_FULL_SCREEN_GALLERY
            )
            .commit()
    }

    override fun onBackPressed() {
        // This lookup depends on the same tag used in openGalleryFullScreenFragment. If the
        // fragment is not found, no result is set.
        val fragment = supportFragmentManager.findFragmentByTag(TAG_FULL_SCREEN_GALLERY) as? GalleryFullScreenFragment

        if (fragment != null) {
            val selectedPosition = fragment.getCurrentPosition()

            val resultIntent = Intent()

            resultIntent.putExtra("selected_position", selectedPosition)

            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun sendOpenEvent() {
        // Uses "none" when the extra is absent, so the event always carries a source value.
        val source = intent?.getStringExtra("source_event") ?: "none"

        sendAnalyticEvent(GalleryFullScreenAnalyticEvents.generateOpenedEvent(source))
    }
}
