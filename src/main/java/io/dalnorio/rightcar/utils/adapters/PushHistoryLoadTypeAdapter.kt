/*
 * Supplies push history load types to LoadTypeAdapter, which does the binding, colouring and
 * scrolling.
 */
package io.dalnorio.rightcar.utils.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import io.dalnorio.rightcar.domain.models.inner.PushHistoryLoadType

/**
 * The type chips of the push notification history.
 */
class PushHistoryLoadTypeAdapter(
    layoutManager: LinearLayoutManager,
    click: (PushHistoryLoadType) -> Unit
) : LoadTypeAdapter<PushHistoryLoadType>(layoutManager, click) {

    /**
     * Title and selection are read straight from the item.
     */
    override fun getTitleRes(item: PushHistoryLoadType) = item.titleRes

    override fun isSelected(item: PushHistoryLoadType) = item.isSelected
}
