/*
 * Shows TariffDetailInfo rows that updateData replaces whole. Each row is a label from a string
 * resource and a value string that arrives already formatted, as TariffContentUtils builds it, so
 * the adapter does no formatting of its own.
 */
package io.dalnorio.rightcar.utils.adapters.tariffs.full_info

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.ItemTariffMiniInfoDetailViewBinding

/**
 * The price rows of the tariff card of a rent: label and value.
 */
class TariffDetailsAdapterForCard : RecyclerView.Adapter<TariffDetailsAdapterForCard.DetailItemHolder>() {

    private var itemsList = listOf<TariffDetailInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailItemHolder =
        DetailItemHolder(
            ItemTariffMiniInfoDetailViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: DetailItemHolder, position: Int) =
        holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<TariffDetailInfo>) {
        // A copy, so changes to the caller's list stay out until the next call.
        itemsList = ArrayList(data)
        notifyDataSetChanged()
    }

    inner class DetailItemHolder(private val binding: ItemTariffMiniInfoDetailViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(detail: TariffDetailInfo) {
            // labelRes must be a valid string resource, or setText throws
            // Resources.NotFoundException.
            binding.labelText.setText(detail.labelRes)
            binding.valueText.text = detail.value
        }
    }
}
