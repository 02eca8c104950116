/*
 * Supplies bookings history load types to LoadTypeAdapter, which does the binding, colouring and
 * scrolling to the selected chip.
 */
package io.dalnorio.rightcar.utils.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import io.dalnorio.rightcar.presentation.fragments.history.bookings.list.BookingsHistoryLoadType

/**
 * The status tabs of the bookings history.
 */
class BookingsHistoryLoadTypeAdapter(
    layoutManager: LinearLayoutManager,
    click: (BookingsHistoryLoadType) -> Unit
) : LoadTypeAdapter<BookingsHistoryLoadType>(layoutManager, click) {

    /**
     * The title comes from the item's tab rather than from the item itself.
     */
    override fun getTitleRes(item: BookingsHistoryLoadType) = item.tab.titleRes

    override fun isSelected(item: BookingsHistoryLoadType) = item.isSelected
}
