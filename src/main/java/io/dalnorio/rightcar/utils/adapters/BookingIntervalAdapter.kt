/*
 * Holds the intervals in a list that updateData replaces wholesale before redrawing every row.
 * Each bind sets the label, picks a text and background colour pair from the interval's
 * isSelected, and registers the click. The selection lives in the intervals themselves, so to move
 * the highlight the caller passes a new list.
 */
package io.dalnorio.rightcar.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalInner
import io.dalnorio.rightcar.utils.MaterialResourceUtils

/**
 * The booking search's time intervals as cards; the selected one is coloured, a tap passes the
 * interval to [listener].
 */
class BookingIntervalAdapter(
    private val listener: (BookingIntervalInner) -> Unit
) : RecyclerView.Adapter<BookingIntervalAdapter.BookingIntervalItemHolder>() {

    /**
     * Starts empty, so no rows show until updateData is first called.
     */
    private var itemsList = listOf<BookingIntervalInner>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BookingIntervalItemHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_booking_interval, parent, false) as MaterialCardView
    )

    override fun onBindViewHolder(holder: BookingIntervalItemHolder, position: Int) = holder.bind(itemsList[position])

    override fun getItemCount(): Int = itemsList.size

    /**
     * Keeps a reference to the given list rather than copying it; notifyDataSetChanged then
     * rebinds every visible row, since no diff is computed.
     */
    fun updateData(data: List<BookingIntervalInner>) {
        itemsList = data
        notifyDataSetChanged()
    }

    inner class BookingIntervalItemHolder(private val card: MaterialCardView) : RecyclerView.ViewHolder(card) {

        fun bind(interval: BookingIntervalInner) {
            // The listener captures this interval, so a recycled card always reports the item it
            // currently shows.
            card.setOnClickListener { listener(interval) }
            val name = card.findViewById<TextView>(R.id.intervalName)
            name.text = interval.label
            // Both colours are set in each branch because a recycled card otherwise keeps the
            // colours of the interval it showed before; for example, a formerly selected card
            // reused for an unselected interval returns to primary text on the background colour.
            val (textColor, backgroundColor) = if (interval.isSelected()) {
                R.color.color_text_white to R.color.color_icons
            } else {
                R.color.color_text_primary to R.color.color_background
            }
            name.setTextColor(MaterialResourceUtils.getColorFromResource(card, textColor))
            card.setCardBackgroundColor(MaterialResourceUtils.getColorFromResource(card, backgroundColor))
        }
    }
}
