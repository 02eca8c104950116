package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility

/**
 * Placeholder shown in place of an empty list: an optional icon over a message, both set in XML by
 * `isIconVisible` and `text`. Callers only show and hide it.
 */
class BlankResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        inflate(context, R.layout.view_blank_result, this)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BlankResultView)
            try {
                findViewById<TextView>(R.id.emptyMessage)
                    .changeText(typedArray.getString(R.styleable.BlankResultView_text))
                findViewById<View>(R.id.emptyImage)
                    .changeVisibility(typedArray.getBoolean(R.styleable.BlankResultView_isIconVisible, true))
            } finally {
                typedArray.recycle()
            }
        }
    }
}
