/*
 * Shows the bank's 3-D Secure page in a WebView. The link comes from the arguments that
 * newInstance sets, and every navigation is passed to Billing3dsViewModel.handlePageUrl. When that
 * method recognises the return link, the close event fires and the fragment asks the host, through
 * the bank card adding screen's listener, to close the page. The layout binding is also reused
 * from the bank card adding screen.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.wallet.secure

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentBankCardAddingBinding
import io.dalnorio.rightcar.presentation.fragments.payments.bank_cards.BankCardAddingFragment
import javax.inject.Inject

/**
 * The bank's 3-D Secure confirmation of a wallet purchase, in the app; closed by the bank's
 * return link.
 */
class Billing3dsFragment : DaggerFragment() {

    companion object {
        private const val EXTRA_URL = "url"

        /**
         * The url reaches the page only through these arguments; onViewCreated reads them back
         * with the same key.
         */
        fun newInstance(url: String) = Billing3dsFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_URL, url) }
        }
    }

    @Inject
    lateinit var viewModelFactory: Billing3dsViewModelFactory
    private lateinit var viewModel: Billing3dsViewModel
    private lateinit var binding: FragmentBankCardAddingBinding
    private var listener: BankCardAddingFragment.OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement the listener, and the close request is then
        // dropped.
        listener = context as? BankCardAddingFragment.OnFragmentInteractionListener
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
        binding.toolbarView.setTitleText(R.string.wallet_toolbar_title)
        binding.toolbarView.setBackVisible(true)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }
        viewModel = ViewModelProvider(this, viewModelFactory)[Billing3dsViewModel::class.java]
        viewModel.closePageEvent.observe(viewLifecycleOwner) {
            // Acts only on true; the event is cleared before closing so the close runs once.
            if (it != true) return@observe
            viewModel.clearClosePageEvent()
            listener?.closeBankPage()
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the return link; every other link
            // returns false and loads as usual.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                viewModel.handlePageUrl(request.url)
        }
        // Loads the page last, after the client is set, so even the first redirects pass through
        // handlePageUrl.
        binding.webView.loadUrl(requireArguments().getString(EXTRA_URL).orEmpty())
    }
}
