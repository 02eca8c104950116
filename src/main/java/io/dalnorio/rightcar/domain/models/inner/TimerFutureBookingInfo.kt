/*
 * Timer variant whose display text depends on the remaining seconds passed in.
 */
package io.dalnorio.rightcar.domain.models.inner

import android.text.format.DateUtils

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.utils.StringInner

data class TimerFutureBookingInfo(
        private val leftTime: Long
) : TimerInfoSealed() {

    override fun getLeftTime(): Long? = leftTime

    override fun getReadyTimerTextForShow(currentValue: Long) =
            when {
                // Above 86400 seconds (one day) or below 60, a fixed string resource is shown;
                // otherwise formatElapsedTime is used, so 3725 gives 1:02:05, and exactly 86400
                // gives 24:00:00.
                currentValue > 86400 -> StringInner.createStringRes(R.string.booking_view_future_timer_more_than_day)
                currentValue < 60 -> StringInner.createStringRes(R.string.booking_view_future_timer_less_than_minute)
                else -> StringInner.createSimpleText(DateUtils.formatElapsedTime(currentValue))
            }

}
