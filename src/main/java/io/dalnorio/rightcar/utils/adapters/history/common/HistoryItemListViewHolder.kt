/*
 * Fills a generic history row from CommonHistoryItemData: label, value, description, an optional
 * secondary label, and either a debt badge or a secondary value. It also sets an optional icon and
 * a chevron that decides whether the row is clickable. Every view whose state depends on the item
 * is set in both branches, so a reused holder does not keep the previous row's state. A click
 * passes getSavedData() to the listener shared with the adapter.
 */
package io.dalnorio.rightcar.utils.adapters.history.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewHistoryItemCardBinding
import io.dalnorio.rightcar.domain.models.inner.views.CommonHistoryItemData
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.utils.glide.GlideUtils

class HistoryItemListViewHolder(
    private val binding: ViewHistoryItemCardBinding,
    private val listener: ((Any) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemInfo: CommonHistoryItemData) {
        binding.apply {
            itemInfo.apply {
                label.showTextOrGoneView(labelText)
                value.showTextOrGoneView(valueText)
                description.showTextOrGoneView(descriptionText)
                // The secondary label is not plain text but is resolved against the context
                // through getReadyText. The safe call passes null on when the label is absent.
                labelSecondary.showTextOrGoneView(labelSecondaryText?.getReadyText(binding.root.context))

                // The debt badge and the secondary value never show together: when the debt flag
                // is set, the secondary value is hidden whatever valueSecondaryText holds.
                if (isLabelDebtVisible) {
                    labelDebtRed.changeVisibility(true)
                    valueSecondary.changeVisibility(false)
                } else {
                    labelDebtRed.changeVisibility(false)
                    valueSecondary.showTextOrGoneView(valueSecondaryText)
                }

                // A null drawable resource hides the icon view. Otherwise it is shown again, as a
                // reused holder may have hidden it.
                if (iconImageDrawableRes == null) {
                    iconDrawable.changeVisibility(false)
                } else {
                    iconDrawable.changeVisibility(true)
                    GlideUtils.setDrawableResToImageView(iconDrawable, iconImageDrawableRes)
                }

                // The chevron also marks the row as clickable, and clickable and focusable are
                // switched together so that focus matches clickability.
                if (isChevronVisible) {
                    chevronImg.changeVisibility(true)
                    root.isClickable = true
                    root.isFocusable = true
                    root.setOnClickListener {
                        // getSavedData() is evaluated when the click happens, not when the row is
                        // bound.
                        listener?.invoke(getSavedData())
                    }
                } else {
                    chevronImg.changeVisibility(false)
                    root.isClickable = false
                    root.isFocusable = false
                }
            }
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches the inflated view itself.
         */
        fun create(parent: ViewGroup, listener: ((Any) -> Unit)?): HistoryItemListViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_history_item_card, parent, false)

            return HistoryItemListViewHolder(ViewHistoryItemCardBinding.bind(view), listener)
        }
    }
}
