/*
 * Holds the shared logic of the history chip lists, so subclasses only say how to get an item's
 * title and whether it is selected. updateData copies the items, redraws all chips and scrolls to
 * the first selected one. Each bind asks the same isSelected for the white-on-accent or
 * primary-on-white colours, so highlight and scroll follow one rule.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ItemPushHistoryLoadTypeInfoBinding
import io.dalnorio.rightcar.utils.MaterialResourceUtils

/**
 * The load type chips of a history list: the selected chip is highlighted and scrolled into view,
 * a tap passes the item to click.
 */
abstract class LoadTypeAdapter<T>(
    private val layoutManager: LinearLayoutManager,
    private val click: (T) -> Unit
) : RecyclerView.Adapter<LoadTypeAdapter<T>.LoadTypeHolder>() {

    /**
     * Starts empty, so no chips show until updateData runs.
     */
    private var itemsList = listOf<T>()

    /**
     * Must return a string resource id, because the title is set with setText of a resource.
     */
    @StringRes
    protected abstract fun getTitleRes(item: T): Int

    /**
     * Read both when binding and when choosing where to scroll, so it should give the same answer
     * for the same item.
     */
    protected abstract fun isSelected(item: T): Boolean

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadTypeHolder =
        LoadTypeHolder(
            ItemPushHistoryLoadTypeInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: LoadTypeHolder, position: Int) = holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    fun updateData(data: List<T>) {
        itemsList = ArrayList(data)
        notifyDataSetChanged()
        // Finds the first selected item; for example items A, B (selected), C give position 1, and
        // if none is selected the result is minus one.
        val selectedPosition = itemsList.indexOfFirst { isSelected(it) }
        // Minus one means no item is selected, and the list is not scrolled.
        if (selectedPosition >= 0) layoutManager.scrollToPosition(selectedPosition)
    }

    inner class LoadTypeHolder(private val binding: ItemPushHistoryLoadTypeInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: T) {
            val selected = isSelected(item)
            binding.title.setText(getTitleRes(item))
            binding.title.setTextColor(
                MaterialResourceUtils.getColorFromResource(
                    binding.root, if (selected) R.color.color_text_white else R.color.color_text_primary
                )
            )
            // Text and background are set in both states, because a recycled chip would otherwise
            // keep the colours of the previous item.
            binding.root.setCardBackgroundColor(
                MaterialResourceUtils.getColorFromResource(
                    binding.root, if (selected) R.color.color_accent else R.color.color_white
                )
            )
            // The listener captures this item, so the callback receives the chip the user tapped,
            // not an earlier one.
            binding.root.setOnClickListener { click(item) }
        }
    }
}
