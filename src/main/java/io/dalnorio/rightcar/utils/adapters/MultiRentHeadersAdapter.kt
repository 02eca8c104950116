/*
 * Two row kinds share one holder: a numbered title tab and an "add more" tab, told apart by
 * isItAddMoreRent. The layout resource id serves as the view type, so onCreateViewHolder inflates
 * it directly. updateData copies the items and redraws all tabs.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.multi_rent.MultiRentTitleItem

/**
 * Tabs over the rented objects ("1", "2", ...; the selected one activated) and the "add more"
 * tab; a tap passes the item to listener.
 */
class MultiRentHeadersAdapter(private val listener: (MultiRentTitleItem) -> Unit) :
    RecyclerView.Adapter<MultiRentHeadersAdapter.TitleItemHolder>() {

    /**
     * Starts empty, so no tabs show until updateData is called.
     */
    private var itemsList = listOf<MultiRentTitleItem>()

    /**
     * Returning the layout id as the view type lets RecyclerView recycle the two kinds separately
     * and lets onCreateViewHolder inflate it without a lookup.
     */
    override fun getItemViewType(position: Int): Int =
        if (itemsList[position].isItAddMoreRent) R.layout.item_multi_rent_add_more else R.layout.item_multi_rent_title

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleItemHolder =
        TitleItemHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: TitleItemHolder, position: Int) = holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    fun updateData(data: List<MultiRentTitleItem>) {
        itemsList = ArrayList(data)
        // All tabs redraw, as no diff is computed.
        notifyDataSetChanged()
    }

    inner class TitleItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: MultiRentTitleItem) {
            // Only title tabs get text and the activated state; the title layout's root must be a
            // TextView, or the cast fails.
            if (!item.isItAddMoreRent) {
                (itemView as TextView).text = item.titleText
                itemView.isActivated = item.isItemSelected
            }
            // Both kinds get a click, so the listener receives either a tab to select or the "add
            // more" item.
            itemView.setOnClickListener { listener(item) }
        }
    }
}
