/*
 * updateData copies the badges and redraws all of them. Each bind sets the badge text, picks the
 * stroke colour when the badge is active and white otherwise, and wires the click. Toggling a
 * badge does not change it here; the caller passes an updated list to show the new state.
 */
package io.dalnorio.rightcar.utils.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.InspectionBadgeItemBinding
import io.dalnorio.rightcar.domain.models.inspection.SwitchInspectionInfo
import io.dalnorio.rightcar.utils.MaterialResourceUtils

/**
 * The damage badges of the car inspection; an active badge has another background, and a tap
 * passes the badge to listener.
 */
class InspectionBadgeAdapter(private val listener: (SwitchInspectionInfo) -> Unit) :
    RecyclerView.Adapter<InspectionBadgeAdapter.BadgeItemHolder>() {

    /**
     * Starts empty, so no badges show until updateData runs.
     */
    private var itemsList = listOf<SwitchInspectionInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeItemHolder =
        BadgeItemHolder(
            InspectionBadgeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: BadgeItemHolder, position: Int) =
        holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: List<SwitchInspectionInfo>) {
        // The copy shields the rows from later changes to the caller's list.
        itemsList = ArrayList(data)
        // All badges redraw because no diff is computed; the lint warning is suppressed on the
        // method.
        notifyDataSetChanged()
    }

    inner class BadgeItemHolder(private val binding: InspectionBadgeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(badge: SwitchInspectionInfo) {
            binding.labelText.text = badge.text
            binding.root.apply {
                // The background is set in both cases, since a recycled card would otherwise keep
                // the previous badge's colour; an active badge gets the stroke colour, an inactive
                // one white.
                val colorRes = if (badge.isActive) R.color.color_stroke else R.color.color_white
                setCardBackgroundColor(MaterialResourceUtils.getColorFromResource(this, colorRes))
                // Set on each bind, so the listener always receives the badge the card now shows.
                setOnClickListener { listener(badge) }
            }
        }
    }
}
