/*
 * Holds one selectable booking start slot, keeping its price and the id of its interval.
 */
package io.dalnorio.rightcar.domain.models.booking.inner

import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

data class BookingSlotInner(
        private val id: String,
        private val start: String,
        private val intervalId: String,
        private val amountInfo: AmountInfo,
        private val isSelected: Boolean
) {
    fun isSelected(): Boolean = isSelected

    fun getId(): String = id

    /**
     * The start string serves as the display label.
     */
    val label: String
        get() = start

    fun getAmountInfo(): AmountInfo = amountInfo
}
