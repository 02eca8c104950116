package io.dalnorio.rightcar.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.dalnorio.rightcar.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the view, or removes it from the layout (GONE) when visibilityAction is false.
 */
fun View.changeVisibility(visibilityAction: Boolean) {
    visibility = if (visibilityAction) View.VISIBLE else View.GONE
}

/**
 * The same as [View.changeVisibility], called with the view as the first argument.
 */
@JvmName("changeVisibilityOf")
fun changeVisibility(view: View, isVisible: Boolean) {
    view.changeVisibility(isVisible)
}

/**
 * Hides the view but keeps its place in the layout.
 */
fun View.changeVisibilityInvisible() {
    visibility = View.INVISIBLE
}

fun View.changeEnabledState(isEnabled: Boolean) {
    this.isEnabled = isEnabled
}

/**
 * A null text clears the view.
 */
fun TextView.changeText(text: String?) {
    this.text = text.orEmpty()
}

/**
 * The same as [TextView.changeText], called with the view as the first argument.
 */
@JvmName("changeTextOf")
fun changeText(textView: TextView, text: String?) {
    textView.changeText(text)
}

/**
 * A null or blank text hides the view; any other text is shown.
 */
fun TextView.showTextOrGoneView(text: String?) {
    if (text.isNullOrBlank()) {
        changeVisibility(false)
    } else {
        changeText(text)
        changeVisibility(true)
    }
}

/**
 * Converts this many dp into pixels for the context's display: 8 dp at density 2.0 gives 16 px.
 */
fun Int.toDp(context: Context): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics
    ).toInt()

/**
 * Runs block after durationInMillis on the lifecycle that owns this view; nothing runs if the view
 * has no lifecycle owner yet or the owner is destroyed before the delay ends.
 */
fun View.delayOnLifecycle(durationInMillis: Long, block: () -> Unit) {
    findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
        delay(durationInMillis)
        block()
    }
}

/**
 * Pull-to-refresh calls onRefresh; hiding the spinner is left to the caller.
 */
fun SwipeRefreshLayout.initForLoading(onRefresh: () -> Unit) {
    setColorSchemeResources(R.color.color_accent)
    setOnRefreshListener { onRefresh() }
}

/**
 * Sets the sheet state only when it differs from the current one.
 */
fun BottomSheetBehavior<*>.changeState(newState: Int) {
    if (state != newState) state = newState
}
