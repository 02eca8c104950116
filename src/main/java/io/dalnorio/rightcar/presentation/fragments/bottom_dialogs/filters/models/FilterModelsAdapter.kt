/*
 * Binds each FilterModelItem to a row with its name, image and checkbox. The adapter keeps no
 * selection of its own: it asks isChecked for every row it binds and passes every checkbox change
 * to onCheckedChange. The selection therefore lives with whoever supplies the two lambdas, and it
 * survives row recycling. The list is fixed at construction and never changed here.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.filters.models

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ItemFilterModelViewBinding
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.utils.glide.GlideUtils

/**
 * The model rows of the filter sheet, each with a checkbox that reports its changes.
 */
class FilterModelsAdapter(
    private val itemsList: List<FilterModelItem>,
    private val isChecked: (FilterModelItem) -> Boolean,
    private val onCheckedChange: (FilterModelItem, Boolean) -> Unit,
) : RecyclerView.Adapter<FilterModelsAdapter.ModelHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelHolder =
        ModelHolder(ItemFilterModelViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = itemsList.size

    override fun onBindViewHolder(holder: ModelHolder, position: Int) = holder.bind(itemsList[position])

    inner class ModelHolder(
        private val binding: ItemFilterModelViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FilterModelItem) {
            binding.modelName.changeText(item.modelName)
            GlideUtils.loadInnerServerImageWithDefaultDrawable(
                binding.modelImage, item.modelImageLink.orEmpty(), R.drawable.ic_img_broken
            )
            // The old listener goes first, so setting the state of a recycled row reports nothing.
            binding.modelSelectCheckbox.setOnCheckedChangeListener(null)
            // The state is read anew on each bind, so a recycled row shows its new item's check
            // rather than the one it had before.
            binding.modelSelectCheckbox.isChecked = isChecked(item)
            binding.modelSelectCheckbox.setOnCheckedChangeListener { _, checked -> onCheckedChange(item, checked) }
            // A tap anywhere on the row toggles the checkbox, which fires the listener set above,
            // so row taps and checkbox taps reach onCheckedChange the same way.
            itemView.setOnClickListener { binding.modelSelectCheckbox.toggle() }
        }
    }
}
