/*
 * Shows a booking summary card with six label/value rows: model, number, start and end date-time,
 * amount and interval. The constructor inflates the layout into the card, binds it, then fills the
 * rows from XML attributes. Each row follows one rule: a non-blank value shows both its label and
 * its value and sets the text, while a null or blank value hides both. `setFullInfo` applies that
 * rule to all six rows in one call.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewBookingAboutBookingBinding
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility

class MaterialCardAboutBooking @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = R.style.BookingMaterialCard_White
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Assigned in `init` before `initAttrs` runs, because every row setter reads it.
     */
    private val binding: ViewBookingAboutBookingBinding

    init {
        // Inflating with attachToRoot set to true makes the layout's children children of this
        // card, which is why `bind(this)` can find them on the card itself.
        LayoutInflater.from(context).inflate(R.layout.view_booking_about_booking, this, true)
        binding = ViewBookingAboutBookingBinding.bind(this)
        initAttrs(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Runs only when the view comes from XML. A card built in code skips this and keeps the
     * layout's initial row state. `defStyleAttr` and `defStyleRes` supply values for attributes
     * not set directly in XML. `defStyleRes` is used only in this lookup, not passed to the
     * superclass.
     */
    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.MaterialCardAboutBooking,
                defStyleAttr,
                defStyleRes
            )
            // `recycle` sits in `finally` so the TypedArray is released even if a setter throws.
            try {
                // `getString` gives null for an attribute that is not set, and the setter then
                // hides that row.
                this.setModelValueText(array.getString(R.styleable.MaterialCardAboutBooking_modelValueText))
                this.setNumberValueText(array.getString(R.styleable.MaterialCardAboutBooking_numberValueText))
                this.setDateTimeStartValueText(array.getString(R.styleable.MaterialCardAboutBooking_dateTimeStartValueText))
                this.setDateTimeEndValueText(array.getString(R.styleable.MaterialCardAboutBooking_dateTimeEndValueText))
                this.setAmountValueText(array.getString(R.styleable.MaterialCardAboutBooking_amountValueText))
                this.setIntervalValueText(array.getString(R.styleable.MaterialCardAboutBooking_intervalValueText))
            } finally {
                array.recycle()
            }
        }
    }

    /**
     * Replaces the whole card state rather than patching one field. Every parameter defaults to
     * null, so `setFullInfo(modelName = "X")` shows only the model row and hides the other five.
     */
    fun setFullInfo(
        modelName: String? = null,
        number: String? = null,
        dateTimeStart: String? = null,
        dateTimeEnd: String? = null,
        amount: String? = null,
        interval: String? = null
    ) {
        setModelValueText(modelName)
        setNumberValueText(number)
        setDateTimeStartValueText(dateTimeStart)
        setDateTimeEndValueText(dateTimeEnd)
        setAmountValueText(amount)
        setIntervalValueText(interval)
    }

    /**
     * Label and value are toggled together so a label never shows without its value. For example,
     * "  " is blank, so both are hidden. Text is only written when showing, so a hidden value
     * keeps whatever text it had before.
     */
    private fun setModelValueText(value: String?) {
        if (!value.isNullOrBlank()) {
            binding.modelLabel.changeVisibility(true)
            binding.modelValue.changeVisibility(true)
            binding.modelValue.changeText(value)
        } else {
            binding.modelLabel.changeVisibility(false)
            binding.modelValue.changeVisibility(false)
        }
    }

    /**
     * Same show/hide rule as the model row, applied to the number pair.
     */
    private fun setNumberValueText(value: String?) {
        if (!value.isNullOrBlank()) {
            binding.numberLabel.changeVisibility(true)
            binding.numberValue.changeVisibility(true)
            binding.numberValue.changeText(value)
        } else {
            binding.numberLabel.changeVisibility(false)
            binding.numberValue.changeVisibility(false)
        }
    }

    private fun setDateTimeStartValueText(value: String?) {
        if (!value.isNullOrBlank()) {
            binding.timeDateStartLabel.changeVisibility(true)
            binding.timeDateStartValue.changeVisibility(true)
            binding.timeDateStartValue.changeText(value)
        } else {
            binding.timeDateStartLabel.changeVisibility(false)
            binding.timeDateStartValue.changeVisibility(false)
        }
    }

    private fun setDateTimeEndValueText(value: String?) {
        if (!value.isNullOrBlank()) {
            binding.timeDateEndLabel.changeVisibility(true)
            binding.timeDateEndValue.changeVisibility(true)
            binding.timeDateEndValue.changeText(value)
        } else {
            binding.timeDateEndLabel.changeVisibility(false)
            binding.timeDateEndValue.changeVisibility(false)
        }
    }

    /**
     * Same rule for the amount pair. The string is shown as given, with no formatting here.
     */
    private fun setAmountValueText(value: String?) {
        if (!value.isNullOrBlank()) {
            binding.amountLabel.changeVisibility(true)
            binding.amountValue.changeVisibility(true)
            binding.amountValue.changeText(value)
        } else {
            binding.amountLabel.changeVisibility(false)
            binding.amountValue.changeVisibility(false)
        }
    }

    private fun setIntervalValueText(value: String?) {
        if (!value.isNullOrBlank()) {
            binding.intervalLabel.changeVisibility(true)
            binding.intervalValue.changeVisibility(true)
            binding.intervalValue.changeText(value)
        } else {
            binding.intervalLabel.changeVisibility(false)
            binding.intervalValue.changeVisibility(false)
        }
    }

}
