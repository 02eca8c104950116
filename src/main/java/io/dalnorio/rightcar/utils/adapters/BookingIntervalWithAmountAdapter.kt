/*
 * Shows a list of booking intervals, each with a label, an amount and a currency, and highlights
 * the selected one. updateData diffs the new list against the held one by getId and hash code,
 * then swaps in a copy and dispatches the changes. When the whole list's hash code differs, it
 * also scrolls the given layout manager to the first selected item. Each holder passes taps to the
 * constructor's listener and repaints its card on every bind.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ItemBookingIntervalWithAmountBinding
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalWithAmountInner
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.utils.MaterialResourceUtils

class BookingIntervalWithAmountAdapter(
        private val layoutManager: LinearLayoutManager,
        private val listener: (BookingIntervalWithAmountInner) -> Unit
) : RecyclerView.Adapter<BookingIntervalWithAmountAdapter.BookingIntervalWithAmountItemHolder>() {

    /**
     * Replaced only in updateData, and with a copy, so later edits to the caller's list do not
     * change what the adapter shows.
     */
    private var itemsList = listOf<BookingIntervalWithAmountInner>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingIntervalWithAmountItemHolder {
        val binding = ItemBookingIntervalWithAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookingIntervalWithAmountItemHolder(binding)
    }

    override fun onBindViewHolder(holder: BookingIntervalWithAmountItemHolder, position: Int) {
        holder.bind(itemsList[position])
    }

    override fun getItemCount(): Int = itemsList.size

    fun updateData(data: List<BookingIntervalWithAmountInner>) {
        // Computed before itemsList is swapped. List.hashCode folds in every element's hash in
        // order, so passing an equal list again leaves this false and no scroll happens.
        val changed = data.hashCode() != itemsList.hashCode()
        // The callback reads itemsList while calculateDiff runs, so here it still sees the old
        // list; getId decides identity and matching hash codes mean unchanged content.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition].getId() == data[newItemPosition].getId()

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition].hashCode() == data[newItemPosition].hashCode()

            override fun getOldListSize() = itemsList.size

            override fun getNewListSize() = data.size

        }).apply {
            // The new list must be in place before dispatch, because the notifications can make
            // RecyclerView rebind positions from itemsList.
            itemsList = ArrayList(data)
            dispatchUpdatesTo(this@BookingIntervalWithAmountAdapter)
        }
        // Only jump to the selected item when the list actually changed
        if (changed) {
            // The first selected item wins; with none selected, indexOfFirst gives -1 and nothing
            // scrolls.
            val selectedPosition = itemsList.indexOfFirst { it.isSelected() }
            if (selectedPosition != -1) layoutManager.scrollToPosition(selectedPosition)
        }
    }


    inner class BookingIntervalWithAmountItemHolder(
            private val binding: ItemBookingIntervalWithAmountBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(intervalInfo: BookingIntervalWithAmountInner) {
            binding.root.setOnClickListener { listener(intervalInfo) }

            // Both branches set every colour because holders are recycled, and a reused card would
            // otherwise keep its earlier selected look.
            if (intervalInfo.isSelected()) {
                val selectedTextColor = MaterialResourceUtils.getColorFromResource(binding.root, R.color.color_text_white)
                val selectedBackgroundColor = MaterialResourceUtils.getColorFromResource(binding.root, R.color.color_icons)
                binding.apply {
                    intervalName.setTextColor(selectedTextColor)
                    intervalAmountValue.setTextColor(selectedTextColor)
                    intervalAmountCurrency.setTextColor(selectedTextColor)
                    root.setCardBackgroundColor(selectedBackgroundColor)
                }
            } else {
                val normalTextColor = MaterialResourceUtils.getColorFromResource(binding.root, R.color.color_text_primary)
                val normalBackgroundColor = MaterialResourceUtils.getColorFromResource(binding.root, R.color.color_background)
                binding.apply {
                    intervalName.setTextColor(normalTextColor)
                    intervalAmountValue.setTextColor(normalTextColor)
                    intervalAmountCurrency.setTextColor(normalTextColor)
                    root.setCardBackgroundColor(normalBackgroundColor)
                }
            }

            binding.apply {
                intervalName.changeText(intervalInfo.label)
                intervalAmountValue.changeText(intervalInfo.amountValue)
                intervalAmountCurrency.changeText(intervalInfo.amountCurrency)
            }
        }
    }
}
