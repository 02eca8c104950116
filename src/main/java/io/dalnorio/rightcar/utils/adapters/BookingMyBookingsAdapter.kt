/*
 * Shows BookingItemData entries in holders built by BookingItemViewHolder.create, which receives
 * the optional listener unchanged. updateData diffs by getId and hash code, then stores a copy of
 * the new list and dispatches the changes.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemData
import io.dalnorio.rightcar.utils.adapters.history.common.BookingItemViewHolder

class BookingMyBookingsAdapter(private val listener: ((Any) -> Unit)?) :
    RecyclerView.Adapter<BookingItemViewHolder>() {

    /**
     * The diff callback reads this as the old list, so it is swapped only after calculateDiff
     * finishes.
     */
    private var itemsList = listOf<BookingItemData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingItemViewHolder {
        return BookingItemViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: BookingItemViewHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount(): Int = itemsList.size

    fun updateData(data: List<BookingItemData>) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = itemsList.size

            override fun getNewListSize(): Int = data.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return itemsList[oldItemPosition].getId() == data[newItemPosition].getId()
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return itemsList[oldItemPosition].hashCode() == data[newItemPosition].hashCode()
            }
        }).apply {
            // Set before dispatchUpdatesTo so that any rebinding the notifications trigger reads
            // the new items.
            itemsList = ArrayList(data)
            dispatchUpdatesTo(this@BookingMyBookingsAdapter)
        }
    }
}
