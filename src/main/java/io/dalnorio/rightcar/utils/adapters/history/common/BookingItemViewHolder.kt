/*
 * Binds one booking entry into a history card: model label, image, start-date card and time range.
 * The start-date card's stroke and text colour follow the item's active status, and the card is
 * hidden when there is no start-date text. The bound item is kept in a field, so the root click
 * listener set up in bind hands that item to the shared listener. create inflates the card layout
 * and wraps it in the generated binding.
 */
package io.dalnorio.rightcar.utils.adapters.history.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewHistoryBookingItemCardBinding
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.utils.MaterialResourceUtils
import io.dalnorio.rightcar.utils.glide.GlideUtils

class BookingItemViewHolder(
    private val binding: ViewHistoryBookingItemCardBinding,
    private val listener: ((Any) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the item from the latest bind, read when the card is clicked, so a reused holder
     * reports the item it now shows. It stays null before the first bind, and a click then does
     * nothing.
     */
    private var bookingItemData: BookingItemData? = null

    fun bind(itemData: BookingItemData) {
        this.bookingItemData = itemData

        val context = binding.root.context

        binding.apply {
            modelName.changeText(itemData.getLabelName())

            // A missing image link is passed as an empty string, ic_img_broken is given as the
            // fallback drawable, and DiskCacheStrategy.ALL lets Glide cache both the fetched data
            // and the decoded result.
            GlideUtils.loadInnerServerImageWithDefaultDrawable(
                objectInfoImage,
                itemData.getImageLink() ?: "",
                R.drawable.ic_img_broken,
                DiskCacheStrategy.ALL)

            // Both branches set the stroke and text colour, so a reused holder never keeps the
            // green from an earlier active booking.
            if (itemData.isStatusActive()) {
                startDateCard.strokeColor =
                    MaterialResourceUtils.getColorFromResource(context,
                        R.color.color_green)
                startDateValue.setTextColor(
                    MaterialResourceUtils.getColorFromResource(context,
                        R.color.color_green))
            } else {
                startDateCard.strokeColor =
                    MaterialResourceUtils.getColorFromResource(context,
                        R.color.color_stroke)
                startDateValue.setTextColor(
                    MaterialResourceUtils.getColorFromResource(context,
                        R.color.color_text_primary))
            }

            //start date
            val dateStart = bookingItemData?.getDateStartAsText(context) ?: ""

            // A blank or missing start date hides the whole card instead of showing it empty, and
            // visibility is set in both branches for reused holders.
            if (dateStart.isNotBlank()) {
                startDateValue.changeText(dateStart)
                startDateCard.changeVisibility(true)
            } else {
                startDateCard.changeVisibility(false)
            }

            //time start/end
            timeStartEndValue.changeText(
                bookingItemData?.getTimeStartEndAsText(context) ?: "")

            // The listener takes Any because the adapter shares one listener across holder types,
            // so the receiver gets a BookingItemData here and must check its type.
            root.setOnClickListener {
                bookingItemData?.let { data ->
                    listener?.invoke(data)
                }
            }
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the view itself, while parent still
         * supplies the layout params.
         */
        fun create(parent: ViewGroup, listener: ((Any) -> Unit)?): BookingItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_history_booking_item_card, parent, false)

            return BookingItemViewHolder(ViewHistoryBookingItemCardBinding.bind(view), listener)
        }
    }
}
