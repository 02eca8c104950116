package io.dalnorio.rightcar.utils.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import io.dalnorio.rightcar.presentation.activities.history.bosh_history.BoShHistoryLoadType

/**
 * The switch between the sharing rentals history and the bookings history.
 */
class BoShHistoryLoadTypeAdapter(
    layoutManager: LinearLayoutManager,
    click: (BoShHistoryLoadType) -> Unit
) : LoadTypeAdapter<BoShHistoryLoadType>(layoutManager, click) {

    override fun getTitleRes(item: BoShHistoryLoadType) = item.titleRes

    override fun isSelected(item: BoShHistoryLoadType) = item.isSelected
}
