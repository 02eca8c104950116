/*
 * Shows one card per MapObjectRentFlowTypeInfo. The card's icon depends on the rent-flow type and
 * on whether personal objects exist, and its background reflects selection. Taps go to the
 * constructor's listener, which onBindViewHolder hands to each bind. updateData compares old and
 * new items by equality, replaces the held list with a copy, and then dispatches the updates so
 * that rebinds read the new list.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ItemMapVehicleTypeButtonBinding
import io.dalnorio.rightcar.domain.models.inner.profile.MapObjectRentFlowTypeInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.utils.MaterialResourceUtils
import io.dalnorio.rightcar.utils.glide.GlideUtils

class MapObjectRentFlowTypesAdapter(private val listener: (MapObjectRentFlowTypeInfo) -> Unit) :
    RecyclerView.Adapter<MapObjectRentFlowTypesAdapter.MapVehicleTypeItemHolder>() {

    private var itemsList = listOf<MapObjectRentFlowTypeInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapVehicleTypeItemHolder {
        val itemBinding = ItemMapVehicleTypeButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MapVehicleTypeItemHolder(itemBinding)
    }

    /**
     * The same constructor listener is passed to every bind, so all cards report to one callback.
     */
    override fun onBindViewHolder(holder: MapVehicleTypeItemHolder, position: Int) =
        holder.bind(itemsList[position], listener)

    override fun getItemCount(): Int = itemsList.size

    fun updateData(data: List<MapObjectRentFlowTypeInfo>) {
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = itemsList.size

            override fun getNewListSize() = data.size

            // Items match only when equal. A card whose selection changes is therefore removed and
            // reinserted rather than updated in place.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition] == data[newItemPosition]

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemsList[oldItemPosition] == data[newItemPosition]
        })

        itemsList = ArrayList(data)

        result.dispatchUpdatesTo(this)
    }

    inner class MapVehicleTypeItemHolder(private val binding: ItemMapVehicleTypeButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            rentFlowTypeInfo: MapObjectRentFlowTypeInfo,
            listener: (MapObjectRentFlowTypeInfo) -> Unit
        ) {
            // This is a when expression with no else branch, so it must cover every subtype.
            // Adding a new ObjectRentFlowType subtype will not compile until an icon is chosen
            // here. For example, CarSharing with hasPersonalObjects true gives
            // ic_rent_flow_carsharing_with_rent and with false gives ic_rent_flow_carsharing.
            // Booking and Undefined ignore hasPersonalObjects.
            val iconRes: Int = when (rentFlowTypeInfo.objectRentFlowType) {
                is ObjectRentFlowType.CarSharing ->
                    if (rentFlowTypeInfo.hasPersonalObjects) R.drawable.ic_rent_flow_carsharing_with_rent
                    else R.drawable.ic_rent_flow_carsharing
                is ObjectRentFlowType.KickSharing ->
                    if (rentFlowTypeInfo.hasPersonalObjects) R.drawable.ic_rent_flow_kicksharing_with_rent
                    else R.drawable.ic_rent_flow_kicksharing
                is ObjectRentFlowType.Booking -> R.drawable.ic_captain_text_primary
                is ObjectRentFlowType.Undefined -> R.drawable.ic_commands_default
            }

            GlideUtils.setDrawableResToImageView(binding.image, iconRes)

            // Both branches set a color, so a recycled card never keeps the previous row's
            // background.
            val colorRes = if (rentFlowTypeInfo.isSelected) R.color.color_stroke
            else R.color.color_white

            binding.root.apply {

                // Inside apply, this is the card view, and the color resource is resolved against
                // it.
                setCardBackgroundColor(
                    MaterialResourceUtils.getColorFromResource(
                        this,
                        colorRes
                    )
                )

                // This is set again on each bind so that a recycled card reports its current item.
                setOnClickListener {
                    listener(rentFlowTypeInfo)
                }
            }
        }
    }
}
