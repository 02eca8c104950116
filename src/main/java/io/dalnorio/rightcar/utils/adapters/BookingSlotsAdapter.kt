/*
 * Shows booking slots as cards with a single label and highlights the selected slot. updateData
 * diffs the new list by getId and hash code, stores a copy and dispatches the changes. Only if the
 * list's hash code changed does it then scroll the layout manager to the first selected slot. Taps
 * pass the bound slot to the constructor's listener.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ItemBookingSlotBinding
import io.dalnorio.rightcar.domain.models.booking.inner.BookingSlotInner
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.utils.MaterialResourceUtils

class BookingSlotsAdapter(
    private val layoutManager: LinearLayoutManager,
    private val listener: (BookingSlotInner) -> Unit
) : RecyclerView.Adapter<BookingSlotsAdapter.BookingSlotItemHolder>() {

    private var itemsList = listOf<BookingSlotInner>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingSlotItemHolder {
        val binding = ItemBookingSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookingSlotItemHolder(binding)
    }

    override fun onBindViewHolder(holder: BookingSlotItemHolder, position: Int) =
            holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    fun updateData(data: List<BookingSlotInner>) {
        // Taken before the swap. Because List.hashCode folds in every element's hash in order,
        // resending an equal list leaves this false, so the view is not pulled back to the
        // selection.
        val changed = data.hashCode() != itemsList.hashCode()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition].getId() == data[newItemPosition].getId()

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition].hashCode() == data[newItemPosition].hashCode()

            override fun getOldListSize() = itemsList.size

            override fun getNewListSize() = data.size

        }).apply {
            // Must run after calculateDiff, whose callback reads itemsList as the old list, and
            // before dispatch, whose notifications may rebind from it.
            itemsList = ArrayList(data)
            dispatchUpdatesTo(this@BookingSlotsAdapter)
        }
        // Only jump to the selected slot when the list actually changed
        if (changed) {
            // Example: with slots unselected, unselected, selected, this gives 2 and the list
            // scrolls there; with none selected it gives -1 and nothing moves.
            val selectedPosition = itemsList.indexOfFirst { it.isSelected() }
            if (selectedPosition != -1) layoutManager.scrollToPosition(selectedPosition)
        }
    }

    inner class BookingSlotItemHolder(
            private val binding: ItemBookingSlotBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bookingSlotInner: BookingSlotInner) {

            binding.root.setOnClickListener { listener(bookingSlotInner) }

            // Both states are written on every bind because a recycled card would otherwise keep
            // the previous slot's colours.
            if (bookingSlotInner.isSelected()) {
                binding.value.setTextColor(MaterialResourceUtils.getColorFromResource(binding.root, R.color.color_text_white))
                binding.root.setCardBackgroundColor(MaterialResourceUtils.getColorFromResource(binding.root, R.color.color_icons))
            } else {
                binding.value.setTextColor(MaterialResourceUtils.getColorFromResource(binding.root, R.color.color_text_primary))
                binding.root.setCardBackgroundColor(MaterialResourceUtils.getColorFromResource(binding.root, R.color.color_background))
            }

            binding.value.changeText(bookingSlotInner.label)
        }
    }
}
