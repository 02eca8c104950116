package io.dalnorio.rightcar.domain.models.inner.multi_rent

/**
 * A tab over the rented objects: its number text and object, or the "add more" tab.
 */
data class MultiRentTitleItem(
    val titleText: String = "",
    val objectId: Long = 0L,
    val isItemSelected: Boolean = false,
    val isItAddMoreRent: Boolean = false
)
