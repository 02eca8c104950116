/*
 * Inflates its layout into itself, reads the three XML attributes once in init and keeps only the
 * value view for later changes through setValueText.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility

/**
 * Card with a label, a value and an optional chevron (`labelText`, `valueText`,
 * `isChevronVisible` in XML); the value can be changed from code.
 */
class MaterialCardSecondary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val valueView: TextView

    init {
        inflate(context, R.layout.view_label_value_chevron_card_secondary, this)
        // Must be assigned before the attributes are read, since setValueText below writes into
        // it.
        valueView = findViewById(R.id.valueText)

        // A card built from code has no attributes, so its label, value and chevron keep what the
        // layout gives them.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialCardSecondary)
            try {
                findViewById<TextView>(R.id.labelText)
                    .changeText(typedArray.getString(R.styleable.MaterialCardSecondary_labelText))
                setValueText(typedArray.getString(R.styleable.MaterialCardSecondary_valueText))
                // A missing chevron attribute means the chevron is hidden.
                findViewById<View>(R.id.chevronRight)
                    .changeVisibility(typedArray.getBoolean(R.styleable.MaterialCardSecondary_isChevronVisible, false))
            } finally {
                // Recycled in finally so the array is returned even if a read throws.
                typedArray.recycle()
            }
        }
    }

    fun setValueText(value: String?) {
        valueView.changeText(value)
    }
}
