package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.tariff_info

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.BottomSheetWebviewBinding

/**
 * Bottom sheet dialog over the given activity showing a tariff's text (HTML from the server) in a
 * web view. onClosed(true) is called when it is dismissed.
 */
class BottomSheetWebView(
    activity: Activity,
    private val onClosed: (Boolean) -> Unit,
) : BottomSheetDialog(activity, R.style.BottomSheetDialog) {

    private val binding = BottomSheetWebviewBinding.inflate(activity.layoutInflater)

    init {
        setContentView(binding.root)
        binding.dialogClose.setOnClickListener { dismiss() }
        setOnDismissListener { onClosed(true) }
    }

    fun showMobileContentFromString(content: String) {
        binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        show()
    }
}
