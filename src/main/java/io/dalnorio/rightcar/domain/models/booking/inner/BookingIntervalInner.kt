/*
 * Holds one selectable booking interval, exposing its id, selection flag and duration text as its
 * label.
 */
package io.dalnorio.rightcar.domain.models.booking.inner

data class BookingIntervalInner(
        private val id: String,
        private val duration: String,
        private val isSelected: Boolean
) {
    fun isSelected(): Boolean = isSelected

    fun getId(): String = id

    val label: String
        get() = duration
}
