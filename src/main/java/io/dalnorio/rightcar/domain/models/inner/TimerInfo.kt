/*
 * Timer variant that always formats the given seconds with formatElapsedTime, such as 125 as
 * 02:05, with no day or minute thresholds.
 */
package io.dalnorio.rightcar.domain.models.inner

import android.text.format.DateUtils

import io.dalnorio.rightcar.utils.StringInner

data class TimerInfo(
        private val leftTime: Long
) : TimerInfoSealed() {

    override fun getLeftTime(): Long? = leftTime

    override fun getReadyTimerTextForShow(currentValue: Long) =
            StringInner.createSimpleText(DateUtils.formatElapsedTime(currentValue))

}
