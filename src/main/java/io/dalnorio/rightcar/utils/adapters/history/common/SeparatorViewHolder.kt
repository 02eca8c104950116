/*
 * Binds one group-name row of a history list. create inflates the separator layout without
 * attaching it to the parent, and bind only sets the text, so a recycled holder can show any group
 * name.
 */
package io.dalnorio.rightcar.utils.adapters.history.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ItemHistorySeparatorBinding
import io.dalnorio.rightcar.extensions.changeText

/**
 * Shows the name of the group (such as a month) that the following history rows belong to.
 */
class SeparatorViewHolder(
    private val binding: ItemHistorySeparatorBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(separatorName: String) {
        binding.separatorName.changeText(separatorName)
    }

    companion object {
        fun create(parent: ViewGroup): SeparatorViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history_separator, parent, false)

            // Binding to the view that is already inflated ties the generated binding to it.
            return SeparatorViewHolder(ItemHistorySeparatorBinding.bind(view))
        }
    }
}
