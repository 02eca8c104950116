/*
 * Shows the bank's card-adding page in a WebView with JavaScript on, and watches every navigation
 * inside it. A link whose host is RETURN_HOST is not loaded; the host's closeBankPage runs
 * instead. Every other link loads as usual. The listener is taken from the attaching context and
 * cleared on detach. If the host does not implement the interface, the return link only stops
 * loading and the page stays open.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.bank_cards

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentBankCardAddingBinding

/**
 * The bank's page for adding a card, in the app; the bank's return link (host "payments") closes
 * it.
 */
class BankCardAddingFragment : Fragment() {

    companion object {
        /**
         * Only the host part of the link is compared, so the scheme, path and query of the return
         * link do not matter.
         */
        const val RETURN_HOST = "payments"
        private const val EXTRA_URL = "url"

        /**
         * The URL travels only through these arguments. onViewCreated reads them with
         * requireArguments, which throws if the fragment was built without them.
         */
        fun newInstance(url: String) = BankCardAddingFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_URL, url) }
        }
    }

    private lateinit var binding: FragmentBankCardAddingBinding
    private var listener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host without the interface leaves listener null rather than failing.
        listener = context as? OnFragmentInteractionListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBankCardAddingBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setTitleText(R.string.title_bank_card_adding)
        binding.toolbarView.setBackVisible(true)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load the link itself; returning true cancels the
            // load. A link with no host is not equal to RETURN_HOST, so it loads.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.url.host != RETURN_HOST) return false
                listener?.closeBankPage()
                return true
            }
        }
        // With no URL in the arguments, an empty string is loaded.
        binding.webView.loadUrl(requireArguments().getString(EXTRA_URL).orEmpty())
    }

    /**
     * Implemented by the host, which closes the bank's page.
     */
    interface OnFragmentInteractionListener {
        fun closeBankPage()
    }
}
