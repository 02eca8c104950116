package io.dalnorio.rightcar.utils.dialogs

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows short messages at the bottom of a screen.
 */
object SnackBarUtils {

    fun showSnackBar(view: View, text: String?) {
        Snackbar.make(view, text.orEmpty(), Snackbar.LENGTH_LONG).show()
    }
}
