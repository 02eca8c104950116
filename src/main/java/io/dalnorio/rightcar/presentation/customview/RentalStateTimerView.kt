/*
 * A view-bound panel showing a rental state name, a helper text, a timer and an optional command
 * button. The timer text is drawn in red or in the primary text color. Starting values can come
 * from XML attributes during construction, and updateRentalStateTimerData overwrites them. Button
 * clicks are forwarded to a stored callback. On the update path, the button is revealed only when
 * the data asks for it and a callback is already set. So setOnCommandClickListener must be called
 * before updating for the button to appear.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewRentStateTimerInfoBinding
import io.dalnorio.rightcar.domain.models.inner.multi_rent.RentalStateTimerData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.utils.MaterialResourceUtils

class RentalStateTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null until set. The click handler reads this field at click time, so replacing or clearing
     * it takes effect without rewiring the view.
     */
    private var onCommandClick: (() -> Unit)? = null

    /**
     * Both colors are resolved once, at construction, from the view's context.
     */
    @ColorInt
    private val redColor = MaterialResourceUtils.getColorFromResource(context, R.color.color_red)

    @ColorInt
    private val darkColor = MaterialResourceUtils.getColorFromResource(context, R.color.color_text_primary)
    private val binding: ViewRentStateTimerInfoBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rent_state_timer_info, this, true)
        binding = ViewRentStateTimerInfoBinding.bind(this)
        initAttrs(attrs, defStyleAttr, defStyleRes)

        // Installed once. A click with no callback stored does nothing.
        binding.commandView.setOnClickListener { onCommandClick?.invoke() }
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.RentalStateTimerView,
                defStyleAttr,
                defStyleRes
            ).apply {
                try {
                    setRentalName(getString(R.styleable.RentalStateTimerView_rentalStateNameValue) ?: "")
                    setRentalHelper(getString(R.styleable.RentalStateTimerView_rentalStateHelperValue) ?: "")
                    setTimerValue(
                        getString(R.styleable.RentalStateTimerView_timerValue) ?: "",
                        getBoolean(R.styleable.RentalStateTimerView_isTimerRed, false)
                    )
                    // On the XML path, visibility follows the attribute alone; no callback check
                    // is made here.
                    setCommandShows(getBoolean(R.styleable.RentalStateTimerView_isCommandShows, false))
                } finally {
                    recycle()
                }
            }
        }
    }

    fun updateRentalStateTimerData(rentalStateTimerData: RentalStateTimerData) {
        setRentalName(rentalStateTimerData.getRentalStateLabel(context))
        setRentalHelper(rentalStateTimerData.getRentalStateHelper(context))
        setTimerValue(rentalStateTimerData.getTimerText(), rentalStateTimerData.isTimerRed())
        // For example, isCommandShows() true with no callback set keeps the button hidden, and so
        // does true followed by clearing the callback.
        setCommandShows(rentalStateTimerData.isCommandShows() && (onCommandClick != null))
    }

    fun setOnCommandClickListener(onCommandClick: (() -> Unit)?) {
        this.onCommandClick = onCommandClick
    }

    private fun setRentalName(rentalName: String?) {
        binding.stateName.changeText(rentalName)
    }

    private fun setRentalHelper(rentalHelper: String?) {
        binding.stateHelper.changeText(rentalHelper)
    }

    /**
     * The color is chosen on every call, so a timer that stops being red returns to the dark
     * color.
     */
    private fun setTimerValue(timerText: String, isTimerRed: Boolean) {
        binding.timerValue.changeText(timerText)
        binding.timerValue.setTextColor(if (isTimerRed) redColor else darkColor)
    }

    private fun setCommandShows(isVisible: Boolean) {
        binding.commandView.changeVisibility(isVisible)
    }
}
