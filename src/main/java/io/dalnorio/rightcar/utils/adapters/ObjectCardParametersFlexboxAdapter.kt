/*
 * Shows object card parameters using two row layouts: a battery gauge for battery or fuel
 * percentages, and a text row with an optional icon. getItemViewType maps each item to a Types
 * ordinal, onCreateViewHolder inflates the layout for that ordinal, and onBindViewHolder
 * dispatches on the holder's class. updateData matches items by id, treats them as changed when
 * their hash codes differ, and swaps in a copy before dispatching.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ItemObjectCardParameterBatteryBinding
import io.dalnorio.rightcar.databinding.ItemObjectCardParameterTextWithDrawableBinding
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectCardParameterData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.utils.glide.GlideUtils

class ObjectCardParametersFlexboxAdapter(private val listener: (ObjectCardParameterData) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemsList = listOf<ObjectCardParameterData>()

    /**
     * Only the two holder classes built in onCreateViewHolder can arrive here. Any other holder is
     * left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ObjectCardParameterTextBatteryViewHolder -> holder.bind(itemsList[position])
            is ObjectCardParameterTextViewHolder -> holder.bind(itemsList[position])
        }

    }

    /**
     * Here binding is the LayoutInflater, not a view binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutInflater.from(parent.context)

        // Only the Battery ordinal gets the gauge layout. Every other view type, including Text,
        // gets the text layout.
        return when (viewType) {
            Types.Battery.ordinal -> ObjectCardParameterTextBatteryViewHolder(
                ItemObjectCardParameterBatteryBinding.inflate(binding)
            )

            else -> ObjectCardParameterTextViewHolder(
                ItemObjectCardParameterTextWithDrawableBinding.inflate(binding)
            )
        }
    }

    override fun getItemCount(): Int = itemsList.size

    override fun getItemViewType(position: Int): Int {
        val params = itemsList[position]

        return when {
            // For example, an item with isFuelPercent true returns Battery's ordinal, 1, even if
            // isBatteryPercent is false. An item with neither flag returns Text's ordinal, 0.
            params.isBatteryPercent || params.isFuelPercent -> Types.Battery.ordinal
            else -> Types.Text.ordinal
        }
    }


    fun updateData(data: List<ObjectCardParameterData>) {
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = itemsList.size

            override fun getNewListSize() = data.size

            // Matching by id means a parameter whose value changes keeps its position and is
            // rebound in place. The hash comparison below decides whether that rebind happens.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition].id == data[newItemPosition].id

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition].hashCode() == data[newItemPosition].hashCode()
        })

        itemsList = ArrayList(data)

        result.dispatchUpdatesTo(this)
    }

    inner class ObjectCardParameterTextBatteryViewHolder(private var binding: ItemObjectCardParameterBatteryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(parameter: ObjectCardParameterData) {
            // A null percentValue is shown as 0 percent.
            binding.batteryView.showPercents(percents = parameter.percentValue ?: 0)
        }

    }

    inner class ObjectCardParameterTextViewHolder(private var binding: ItemObjectCardParameterTextWithDrawableBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            parameter: ObjectCardParameterData,
        ) {
            var iconRes: Int? = null

            // The first matching flag wins. An item with both isCaptain and isCapacity gets the
            // captain icon, and an item with neither gets no icon.
            when {
                parameter.isCaptain -> iconRes = R.drawable.ic_captain_text_primary
                parameter.isCapacity -> iconRes = R.drawable.ic_round_person_text_primary
            }

            binding.value.changeText(parameter.text)

            // Both branches set the icon's visibility, so a recycled holder never keeps the
            // previous row's icon.
            if (iconRes == null) {
                binding.icon.changeVisibility(false)
            } else {
                binding.icon.changeVisibility(true)
                GlideUtils.setDrawableResToImageView(binding.icon, iconRes)
            }
        }

    }

    /**
     * The ordinals serve as view-type integers: Text is 0 and Battery is 1. Both getItemViewType
     * and onCreateViewHolder read them, so reordering the entries keeps the two consistent.
     */
    enum class Types {
        Text,
        Battery,
    }
}
