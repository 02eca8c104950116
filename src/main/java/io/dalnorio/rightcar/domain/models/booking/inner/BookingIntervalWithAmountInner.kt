/*
 * Pairs a selectable booking interval with its price, passing the value and currency through from
 * the wrapped AmountInfo on each read.
 */
package io.dalnorio.rightcar.domain.models.booking.inner

import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

data class BookingIntervalWithAmountInner(
        private val id: String,
        private val duration: String,
        private val amountInfo: AmountInfo,
        private val isSelected: Boolean
) {
    fun isSelected(): Boolean = isSelected

    fun getId(): String = id

    val label: String
        get() = duration

    /**
     * Nullable, so either part of the price may be missing.
     */
    val amountValue: String?
        get() = amountInfo.amountValue

    val amountCurrency: String?
        get() = amountInfo.amountCurrency
}
