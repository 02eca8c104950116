/*
 * A toolbar view that inflates its layout and exposes the menu button's clicks through one
 * replaceable callback. The click listener is installed once, at construction, and invokes
 * whatever callback is stored when the click happens. Before setOnMenuClickListener is called, a
 * click does nothing.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.card.MaterialCardView

import io.dalnorio.rightcar.R

class ToolbarBookingMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var toolbarMenuBtn: MaterialCardView

    private var onToolbarMenuClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.view_toolbar_booking_main, this)
        toolbarMenuBtn = findViewById(R.id.toolbarMenuBtn)

        toolbarMenuBtn.setOnClickListener {
            onToolbarMenuClick?.invoke()
        }
    }

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    fun setOnMenuClickListener(listener: () -> Unit) {
        this.onToolbarMenuClick = listener
    }
}
