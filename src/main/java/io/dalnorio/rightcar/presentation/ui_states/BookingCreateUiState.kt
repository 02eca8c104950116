/*
 * Immutable screen state for creating a booking. It holds the chosen date, the object's gallery,
 * id, address and map position, the bookable intervals with amounts, the slots and the reserve
 * button's variant.
 */
package io.dalnorio.rightcar.presentation.ui_states

import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalWithAmountInner
import io.dalnorio.rightcar.domain.models.booking.inner.BookingSlotInner
import io.dalnorio.rightcar.domain.models.inner.gallery.GalleryFullData
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ButtonReserve
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ButtonVariant

/**
 * Every field has a default, so a no-argument instance is the starting state; slots starts as null
 * while intervals starts empty.
 */
data class BookingCreateUiState(
    val selectedDate: String? = null,
    val galleryFullData: GalleryFullData? = null,
    val objectId: String? = null,
    val objectAddress: String? = null,
    val objectPosition: LatLngNew? = null,

    val intervals: List<BookingIntervalWithAmountInner> = emptyList(),
    val slots: List<BookingSlotInner>? = null,
    val buttonVariant: ButtonVariant = ButtonReserve(false)
)
