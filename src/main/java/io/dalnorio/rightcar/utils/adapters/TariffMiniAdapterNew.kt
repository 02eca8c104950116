/*
 * Shows a list of tariff cards from a list that updateData replaces whole. Each bind shows the
 * name and the trip price, and picks the background from the tariff's isSelected flag. The
 * selection lives in the data, so to move it the caller must pass a new list with the flags set
 * and call updateData again. The click callback only reports the tapped tariff and its position.
 */
package io.dalnorio.rightcar.utils.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ItemTariffMiniInfoNewBinding
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.utils.MaterialResourceUtils

/**
 * The tariff cards of the selected-object sheets: name and trip price, the selected one with
 * another background; a tap passes the tariff and its position to listener.
 */
class TariffMiniAdapterNew(
    private val layoutManager: LinearLayoutManager,
    private val listener: (Tariffs, Int) -> Unit
) : RecyclerView.Adapter<TariffMiniAdapterNew.TariffItemHolder>() {

    /**
     * Replaced whole by updateData and never changed in place; it starts empty, so no cards show
     * until the first call.
     */
    private var itemsList = listOf<Tariffs>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffItemHolder =
        TariffItemHolder(
            ItemTariffMiniInfoNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: TariffItemHolder, position: Int) =
        holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    /**
     * With isScrollToSelected the list scrolls to the selected card.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<Tariffs>, selectedPosition: Int, isScrollToSelected: Boolean = false) {
        // Copied into a new list, so later changes to the caller's list do not reach the adapter
        // without a notify.
        itemsList = ArrayList(data)
        notifyDataSetChanged()
        // The index check skips the scroll for a position such as -1, or 3 when there are three
        // tariffs.
        if (isScrollToSelected && selectedPosition in itemsList.indices) {
            layoutManager.scrollToPosition(selectedPosition)
        }
    }

    inner class TariffItemHolder(private val binding: ItemTariffMiniInfoNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(tariff: Tariffs) {
            binding.tariffName.text = tariff.title
            // A tariff without tariffData leaves the price empty.
            binding.valueOfTariffCost.text = tariff.tariffData?.getFullStartTripValue()
            binding.root.apply {
                val colorRes = if (tariff.isSelected) R.color.color_stroke else R.color.color_white
                setCardBackgroundColor(MaterialResourceUtils.getColorFromResource(this, colorRes))
                // bindingAdapterPosition is read at tap time, not at bind, so it follows the
                // card's current place; it is RecyclerView.NO_POSITION (-1) while the card is
                // being removed.
                setOnClickListener { listener(tariff, bindingAdapterPosition) }
            }
        }
    }
}
