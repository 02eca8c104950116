/*
 * Takes a title and an HTML text from its intent and shows them in a toolbar and a web view.
 * Callers build that intent with the companion's getReaderActivityIntentStingWebView.
 */
package io.dalnorio.rightcar.presentation.activities.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.dalnorio.rightcar.databinding.FragmentReaderWebviewBinding
import io.dalnorio.rightcar.presentation.base.BaseActivity

/**
 * Shows a text given as HTML (an act, a receipt, a tariff text) under its title.
 */
class ReaderActivity : BaseActivity() {

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_TEXT = "text"

        fun getReaderActivityIntentStingWebView(context: Context, title: String?, text: String?): Intent =
            Intent(context, ReaderActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_TEXT, text)
    }

    private lateinit var binding: FragmentReaderWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentReaderWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing title or text becomes an empty string rather than failing.
        binding.toolbarView.setTitleText(intent.getStringExtra(EXTRA_TITLE).orEmpty())
        binding.toolbarView.setBackVisible(true)
        // The toolbar's back button acts like the system Back.
        binding.toolbarView.setOnBackClickListener { onBackPressed() }
        // With null base and history URLs, the page is built from the string alone, read as UTF-8
        // HTML.
        binding.webView.loadDataWithBaseURL(null, intent.getStringExtra(EXTRA_TEXT).orEmpty(), "text/html", "utf-8", null)
    }
}
