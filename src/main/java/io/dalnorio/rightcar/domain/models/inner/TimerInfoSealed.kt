package io.dalnorio.rightcar.domain.models.inner

import io.dalnorio.rightcar.utils.StringInner

/**
 * A countdown shown for a booking: the seconds left, and the text to show for a given second.
 */
sealed class TimerInfoSealed {

    abstract fun getLeftTime(): Long?

    abstract fun getReadyTimerTextForShow(currentValue: Long): StringInner
}
