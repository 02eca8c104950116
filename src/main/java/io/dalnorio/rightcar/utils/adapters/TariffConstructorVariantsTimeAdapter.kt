/*
 * The class is open, and the mileage variants reuse it unchanged. updateData copies the variants,
 * redraws them and scrolls to the first selected one. Each bind sets the title, picks the stroke
 * colour for the selected variant and white otherwise, and wires the click. Selection is stored in
 * the variants, so the caller passes a new list to move the highlight.
 */
package io.dalnorio.rightcar.utils.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ItemTariffConstructorTimeViewBinding
import io.dalnorio.rightcar.domain.models.tariffs.TariffConstructorVariant
import io.dalnorio.rightcar.utils.MaterialResourceUtils

/**
 * The time variants of the tariff constructor; the chosen one has another background and the
 * list scrolls to it; a tap passes the variant to listener.
 */
open class TariffConstructorVariantsTimeAdapter(
    private val layoutManager: LinearLayoutManager,
    private val listener: (TariffConstructorVariant) -> Unit
) : RecyclerView.Adapter<TariffConstructorVariantsTimeAdapter.VariantItemHolder>() {

    /**
     * Starts empty, so no variants show until updateData is called.
     */
    private var itemsList = listOf<TariffConstructorVariant>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantItemHolder =
        VariantItemHolder(
            ItemTariffConstructorTimeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: VariantItemHolder, position: Int) =
        holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<TariffConstructorVariant>) {
        // The copy shields the rows from later changes to the caller's list.
        itemsList = ArrayList(data)
        // Redraws all variants without a diff; the lint warning is suppressed on the method.
        notifyDataSetChanged()
        // Picks the first selected variant; with three variants where the third is selected this
        // gives position 2.
        val selectedPosition = itemsList.indexOfFirst { it.isSelected }
        // When nothing is selected the index is minus one and the list stays where it is.
        if (selectedPosition != -1) layoutManager.scrollToPosition(selectedPosition)
    }

    inner class VariantItemHolder(private val binding: ItemTariffConstructorTimeViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(variant: TariffConstructorVariant) {
            binding.labelText.text = variant.title
            binding.root.apply {
                // The background is set in both cases, so a recycled card does not keep the
                // previous variant's colour.
                val colorRes = if (variant.isSelected) R.color.color_stroke else R.color.color_white
                setCardBackgroundColor(MaterialResourceUtils.getColorFromResource(this, colorRes))
                // The listener captures this variant, so a recycled card reports the variant it
                // shows now.
                setOnClickListener { listener(variant) }
            }
        }
    }
}
