/*
 * Paging adapter for a history list of UiModel entries of three kinds: history rows, booking rows
 * and separators. getItemViewType maps each subtype to its viewType constant. onCreateViewHolder
 * builds the matching holder from that constant, and onBindViewHolder casts the holder and binds
 * the subtype's payload. Both item holders share the one optional listener, while separators get
 * none.
 */
package io.dalnorio.rightcar.utils.adapters.history.common

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class HistoryListAdapter(private val listener: ((Any) -> Unit)? = null) : PagingDataAdapter<UiModel, RecyclerView.ViewHolder>(
    UIMODEL_COMPARATOR
) {

    companion object {
        private val UIMODEL_COMPARATOR = object : DiffUtil.ItemCallback<UiModel>() {
            // Two entries are the same item only when they share a subtype and its key: the id for
            // history and booking entries, the description for separators. A HistoryItem and a
            // BookingItem with equal ids therefore count as different items.
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
                return (oldItem is UiModel.HistoryItem && newItem is UiModel.HistoryItem &&
                        oldItem.info.getId() == newItem.info.getId()) ||
                        (oldItem is UiModel.BookingItem && newItem is UiModel.BookingItem &&
                                oldItem.bookingItem.getId() == newItem.bookingItem.getId()) ||
                        (oldItem is UiModel.SeparatorItem && newItem is UiModel.SeparatorItem &&
                                oldItem.description == newItem.description)
            }

            // DiffUtil asks this only after areItemsTheSame returns true, and the answer rests on
            // UiModel's equals.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Any view type other than the history and booking constants gets a separator holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == UiModel.HistoryItem.viewType) {
            HistoryItemListViewHolder.create(parent, listener)
        } else if (viewType == UiModel.BookingItem.viewType) {
            BookingItemViewHolder.create(parent, listener)
        } else {
            SeparatorViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only while getItemViewType maps each subtype to the holder created for
        // it. A null item binds nothing.
        when (val uiModel = getItem(position)) {
            is UiModel.SeparatorItem -> (holder as SeparatorViewHolder).bind(uiModel.description)
            is UiModel.HistoryItem -> (holder as HistoryItemListViewHolder).bind(uiModel.info)
            is UiModel.BookingItem -> (holder as BookingItemViewHolder).bind(uiModel.bookingItem)
            null -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UiModel.HistoryItem -> UiModel.HistoryItem.viewType
            is UiModel.SeparatorItem -> UiModel.SeparatorItem.viewType
            is UiModel.BookingItem -> UiModel.BookingItem.viewType
            null -> throw UnsupportedOperationException("Unknown view")
        }
    }
}
