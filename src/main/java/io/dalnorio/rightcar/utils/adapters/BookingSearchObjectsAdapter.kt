/*
 * Shows a clickable list of BookingObjectInnerData entries. Each row converts its entry with
 * getObjectCardViewData and hands the result to the row's objectInfoSharingView. updateData diffs
 * the new list against the held one, matching rows by id and treating equal hash codes as
 * unchanged content. It then keeps a copy and dispatches the changes, with no scrolling.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.ItemClusterObjectsListBinding
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.inner.ObjectCardViewData.Companion.getObjectCardViewData

class BookingSearchObjectsAdapter(
        private val onItemClicked: (BookingObjectInnerData) -> Unit
) : RecyclerView.Adapter<BookingSearchObjectsAdapter.BookingSearchItemHolder>() {

    private var itemsList = listOf<BookingObjectInnerData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingSearchItemHolder {
        val binding = ItemClusterObjectsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookingSearchItemHolder(binding)
    }

    override fun getItemCount(): Int = itemsList.size

    override fun onBindViewHolder(holder: BookingSearchItemHolder, position: Int) = holder.bind(itemsList[position])

    fun updateData(data: List<BookingObjectInnerData>) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // Rows with the same id count as one item that was moved or updated. Among those, rows
            // whose hash codes differ are rebound and the rest are left as they are.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    itemsList[oldItemPosition].id == data[newItemPosition].id

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    itemsList[oldItemPosition].hashCode() == data[newItemPosition].hashCode()

            override fun getOldListSize() = itemsList.size

            override fun getNewListSize() = data.size

        }).apply {
            // Copied so that later edits to the caller's list cannot change what getItemCount and
            // onBindViewHolder see between diffs.
            itemsList = ArrayList(data)
            dispatchUpdatesTo(this@BookingSearchObjectsAdapter)
        }
    }

    inner class BookingSearchItemHolder(
            private val binding: ItemClusterObjectsListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(objectInfo: BookingObjectInnerData) {
            binding.objectInfoSharingView.setObjectInfo(objectInfo.getObjectCardViewData())
            // Set again on every bind so a recycled row reports the item it shows now.
            itemView.setOnClickListener { onItemClicked(objectInfo) }
        }
    }
}
