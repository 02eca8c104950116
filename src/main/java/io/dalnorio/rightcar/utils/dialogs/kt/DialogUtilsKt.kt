package io.dalnorio.rightcar.utils.dialogs.kt

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.dalnorio.rightcar.R

/**
 * The activities' progress dialog: a spinner with a text that the user cannot cancel.
 */
object DialogUtilsKt {

    /**
     * Shows [message] in [previousDialog] when it is still showing, else in a new dialog.
     * Returns the dialog showing now ([previousDialog] when the activity is finishing).
     */
    fun createProgressDialog(activity: Activity, message: String?, previousDialog: AlertDialog?): AlertDialog? {
        if (activity.isFinishing || activity.isDestroyed) return previousDialog

        if (previousDialog != null && previousDialog.isShowing) {
            message?.let { previousDialog.findViewById<AppCompatTextView>(R.id.progress_text)?.text = it }
            return previousDialog
        }

        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_please_waiting, null)
        // with no message the layout's own word shows
        message?.let { view.findViewById<AppCompatTextView>(R.id.progress_text).text = it }
        return MaterialAlertDialogBuilder(activity)
            .setView(view)
            .setCancelable(false)
            .show()
    }

    /**
     * Dismisses [dialog] if it is showing; a dialog whose window is gone is left as it is.
     */
    fun safetyDismissDialog(dialog: AlertDialog) {
        if (dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e: IllegalArgumentException) {
                // The window was already detached from the window manager.
            }
        }
    }
}
