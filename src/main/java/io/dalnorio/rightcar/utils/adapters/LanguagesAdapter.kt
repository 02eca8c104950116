/*
 * Lists languages as rows, each showing a label and a selected mark. Tapping a row passes its
 * LanguageItemData to the listener given at construction. updateData works out the change set
 * against the held list, swaps in a copy, and then notifies the list.
 */
package io.dalnorio.rightcar.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.ItemLanguageChangerBinding
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.utils.localization.LanguageItemData

class LanguagesAdapter(val listener: (LanguageItemData) -> Unit) :
    RecyclerView.Adapter<LanguagesAdapter.LanguageItemHolder>() {

    private var itemsList = listOf<LanguageItemData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemHolder {
        val itemBinding = ItemLanguageChangerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageItemHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: LanguageItemHolder, position: Int) =
        holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    fun updateData(data: List<LanguageItemData>) {
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = itemsList.size

            override fun getNewListSize() = data.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition] == data[newItemPosition]

            // DiffUtil calls this only for pairs that areItemsTheSame already found equal. Equal
            // objects share a hash code under the equals/hashCode contract, so a matched row is
            // never reported as changed.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition].hashCode() == data[newItemPosition].hashCode()
        })

        // Assigned before dispatching so that the rebinds triggered by the notifications see the
        // new items.
        itemsList = ArrayList(data)

        result.dispatchUpdatesTo(this)
    }

    inner class LanguageItemHolder(private var binding: ItemLanguageChangerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        fun bind(itemInfo: LanguageItemData) {
            binding.title.setText(itemInfo.label)
            binding.imageSelected.changeVisibility(itemInfo.isSelected)

            // The listener is set again on every bind because holders are recycled. It captures
            // this bind's item, so a tap reports the row currently on screen.
            itemView.setOnClickListener {
                listener(itemInfo)
            }
        }
    }
}
