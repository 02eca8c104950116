package io.dalnorio.rightcar.utils

import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.dalnorio.rightcar.extensions.getRootView
import io.dalnorio.rightcar.extensions.isKeyboardOpen

/**
 * Tells when the soft keyboard of an activity opens or closes. After each layout pass it checks
 * the keyboard and calls back only when the state changed; it removes itself when the activity is
 * destroyed. The keyboard counts as closed at the start.
 */
class KeyboardEventListener(
    private val activity: ComponentActivity,
    private val callback: (isVisible: Boolean) -> Unit
) : LifecycleEventObserver {

    private var isKeyboardVisible = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val isOpen = activity.isKeyboardOpen()
        if (isOpen != isKeyboardVisible) {
            isKeyboardVisible = isOpen
            callback(isOpen)
        }
    }

    init {
        activity.getRootView().viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        activity.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            activity.getRootView().viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            activity.lifecycle.removeObserver(this)
        }
    }
}
