package io.dalnorio.rightcar.presentation.customview.helper

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import io.dalnorio.rightcar.R

/**
 * Helper button of the rent and booking cards: an icon over a caption, both given in XML by
 * `helperImageRes` and `helperTextRes`. Callers only show, hide and click it.
 */
class HelperButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.custom_helper_button_view, this)
        val icon: ImageView = findViewById(R.id.helperIcon)
        val text: TextView = findViewById(R.id.helperText)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HelperButtonView)
            try {
                val imageRes = typedArray.getResourceId(R.styleable.HelperButtonView_helperImageRes, 0)
                if (imageRes != 0) icon.setImageResource(imageRes)
                val textRes = typedArray.getResourceId(R.styleable.HelperButtonView_helperTextRes, 0)
                if (textRes != 0) text.setText(textRes)
            } finally {
                typedArray.recycle()
            }
        }
    }
}
