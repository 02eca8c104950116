/*
 * updateData copies the list of days and redraws all rows. Each bind writes the day name and an
 * "open - close" range through the changeText extension; the adapter has no clicks and no other
 * state.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.databinding.OfficeTimeOfWorkItemNewBinding
import io.dalnorio.rightcar.domain.models.geofence.Hours
import io.dalnorio.rightcar.extensions.changeText

/**
 * The opening hours of an office, one day a row.
 */
class OfficeInfoAdapter : RecyclerView.Adapter<OfficeInfoAdapter.HoursHolder>() {

    /**
     * Starts empty, so no hours show until updateData runs.
     */
    private var itemsList = listOf<Hours>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoursHolder =
        HoursHolder(OfficeTimeOfWorkItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = itemsList.size

    override fun onBindViewHolder(holder: HoursHolder, position: Int) = holder.bind(itemsList[position])

    fun updateData(data: List<Hours>) {
        // The copy keeps the rows fixed against later changes to the caller's list.
        itemsList = ArrayList(data)
        notifyDataSetChanged()
    }

    class HoursHolder(
        private val binding: OfficeTimeOfWorkItemNewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(hours: Hours) {
            binding.hoursOfWorkLabel.changeText(hours.day)
            // A missing time becomes empty text, so open "10:00" and close "18:00" show "10:00 -
            // 18:00", while a null open time shows " - 18:00".
            binding.timeOfWork.changeText("${hours.open.orEmpty()} - ${hours.close.orEmpty()}")
        }
    }
}
