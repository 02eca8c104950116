package io.dalnorio.rightcar.utils.adapters.history.common

import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemData
import io.dalnorio.rightcar.domain.models.inner.views.CommonHistoryItemData

/**
 * One row of a paged history list: a history record, a booking, or a separator with the name of
 * the group that follows it. Each kind has its own view type for HistoryListAdapter.
 */
sealed class UiModel {

    data class HistoryItem(val info: CommonHistoryItemData) : UiModel() {
        companion object {
            const val viewType = 1
        }
    }

    data class BookingItem(val bookingItem: BookingItemData) : UiModel() {
        companion object {
            const val viewType = 2
        }
    }

    data class SeparatorItem(val description: String) : UiModel() {
        companion object {
            const val viewType = 3
        }
    }
}
