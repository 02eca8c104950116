/*
 * Hosts the instructions fragment in one of two modes, chosen from intent extras. Booking mode
 * needs no vehicle data, while the default mode requires an ObjectInfo parcel. onCreate reads the
 * extras, builds the matching fragment, attaches it synchronously and then sends an analytics
 * event whose chapter follows the same mode. The companion builders fill in these extras.
 */
package io.dalnorio.rightcar.presentation.activities.instructions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.fragments.instructions.CommonInstructionsFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.analytics.events.rental.FlowSharingRentalAnalyticsEvent

class InstructionsActivity : BaseActivity() {
    companion object {
        const val EXTRA_OBJECT_INFO = "object_info"
        const val EXTRA_OPEN_RENT_STOP = "open_rent_stop"
        const val EXTRA_IS_BOOKING_MODE = "is_booking_mode"

        fun newInstance(context: Context, objectInfo: ObjectInfo, isRentFinishShow: Boolean, sourceEvent: String): Intent {
            return Intent(context, InstructionsActivity::class.java)
                .putExtra(EXTRA_OBJECT_INFO, objectInfo)
                .putExtra(EXTRA_OPEN_RENT_STOP, isRentFinishShow)
                .putExtra("source_event", sourceEvent)
        }

        /**
         * This builder puts no ObjectInfo in the intent, which works only because onCreate skips
         * reading it when booking mode is true.
         */
        fun newInstanceForBooking(context: Context, isRentFinishShow: Boolean, sourceEvent: String): Intent {
            return Intent(context, InstructionsActivity::class.java)
                .putExtra(EXTRA_OPEN_RENT_STOP, isRentFinishShow)
                .putExtra(EXTRA_IS_BOOKING_MODE, true)
                .putExtra("source_event", sourceEvent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        val isBookingMode = intent.getBooleanExtra(EXTRA_IS_BOOKING_MODE, false)
        val isRentFinishShow = intent.getBooleanExtra(EXTRA_OPEN_RENT_STOP, false)
        // A missing source extra is sent to analytics as "none".
        val sourceEvent = intent.getStringExtra("source_event") ?: "none"

        val fragment = if(isBookingMode) {
            CommonInstructionsFragment.newInstanceForBooking(isRentFinishShow)
        } else {
            // On API 33 and above, the typed getParcelableExtra overload is used. Older versions
            // read an untyped Parcelable and cast it, which yields null if the value is not an
            // ObjectInfo.
            val objectInfo = if (BuildConfigUtils.isAtLeastT33()) {
                intent.getParcelableExtra(EXTRA_OBJECT_INFO, ObjectInfo::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(EXTRA_OBJECT_INFO) as? ObjectInfo
            }!!
            CommonInstructionsFragment.newInstance(objectInfo, isRentFinishShow)
        }

        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, fragment)
            .commitNow()

        sendOpenEvent(isBookingMode, sourceEvent)
    }

    //#region ------------------------------------------------------------- Analytics --------------------------------------------------------------------------------
    private fun sendOpenEvent(isBookingMode: Boolean, sourceEvent: String) {
        // Example: an intent from newInstanceForBooking reports the booking chapter, and one from
        // newInstance reports the kick-sharing chapter.
        val chapterName = if(isBookingMode) {
            FlowSharingRentalAnalyticsEvent.chapterNameForBooking
        } else {
            FlowSharingRentalAnalyticsEvent.chapterNameForKickSharing
        }
        sendAnalyticEvent(
            FlowSharingRentalAnalyticsEvent.generateOpenInstructionsScreenEvent(
                chapter = chapterName,
                sourceEvent = sourceEvent
            )
        )
    }
    //#endregion
}
