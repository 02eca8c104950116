/*
 * A two-option switch between sharing and booking, with isBookingActive as its only state. Any
 * change of that state goes through updateView, which swaps the backgrounds and text colors of
 * both segments. The state comes from the XML attribute at construction, from setState in code, or
 * from a tap. A tap calls its callback only when it actually switches the state, while setState
 * never calls the callbacks.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewBoshSwitcherLayoutBinding
import io.dalnorio.rightcar.utils.MaterialResourceUtils

class ViewBoShSwitcher @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewBoshSwitcherLayoutBinding

    /**
     * When no XML attributes are given, this stays false and updateView never runs during
     * construction, so the segments keep the look the layout gives them.
     */
    private var isBookingActive : Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bosh_switcher_layout, this, true)
        // The layout is attached to this view with attachToRoot true, so the binding is made from
        // this view itself.
        binding = ViewBoshSwitcherLayoutBinding.bind(this)

        initAttrs(attrs, defStyleAttr, defStyleRes)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewBoShSwitcher, defStyleAttr, defStyleRes)
            try {
                // The XML value sets the initial state and its appearance through updateView.
                isBookingActive = typedArray.getBoolean(R.styleable.ViewBoShSwitcher_isBookingActive, false)
                updateView(isBookingActive)
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun setState (isBooking: Boolean) {
        // An unchanged state returns early. For example, setState(false) on a switch built without
        // attributes leaves the layout's own look untouched.
        if (isBooking != isBookingActive) {
            isBookingActive = isBooking

            updateView(isBooking)
        }
    }

    fun setOnClickListeners (
        onSharingClick: (() -> Unit)?,
        onBookingClick: (() -> Unit)?
    ) {

        // A tap on the segment that is already active is ignored. Otherwise the state is switched
        // before the callback runs, so the callback sees the new selection. Calling this again
        // replaces both handlers.
        binding.sharingBtn.setOnClickListener {
            if (isBookingActive) {
                setState(false)
                onSharingClick?.invoke()
            }
        }

        binding.bookingBtn.setOnClickListener {
            if (!isBookingActive) {
                setState(true)
                onBookingClick?.invoke()
            }
        }
    }

    /**
     * The parameter hides the field of the same name, so the branch depends on the value passed
     * in.
     */
    private fun updateView (isBookingActive: Boolean) {
        if (isBookingActive) {
            binding.sharingBtn.background = ContextCompat.getDrawable(context, R.drawable.view_bosh_switcher_thumb_inactive)
            binding.sharingText.setTextColor(ContextCompat.getColor(context, R.color.color_stroke))
            binding.bookingBtn.background = ContextCompat.getDrawable(context, R.drawable.view_bosh_switcher_thumb)
            binding.bookingText.setTextColor(ContextCompat.getColor(context, R.color.color_text_primary))
        } else {
            binding.sharingBtn.background = ContextCompat.getDrawable(context, R.drawable.view_bosh_switcher_thumb)
            binding.sharingText.setTextColor(ContextCompat.getColor(context, R.color.color_text_primary))
            binding.bookingBtn.background = MaterialResourceUtils.getDrawableFromResources(context, R.drawable.view_bosh_switcher_thumb_inactive)
            binding.bookingText.setTextColor(ContextCompat.getColor(context, R.color.color_stroke))
        }
    }
}
