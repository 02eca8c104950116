/*
 * Screen state with a nullable booking list, null by default, and integer gallery images.
 */
package io.dalnorio.rightcar.presentation.ui_states

import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemData

data class BookingMainUiState(
    val bookingList: List<BookingItemData>? = null,
    val imagesForGallery: List<Int> = emptyList(),
)
