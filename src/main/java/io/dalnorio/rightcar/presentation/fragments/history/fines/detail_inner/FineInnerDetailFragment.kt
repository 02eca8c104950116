/*
 * Shows one fine's detail for either kind of fine: isInner picks both the layout and the endpoint,
 * and the outer subclass only flips that flag. The invoice id from the arguments and isInner build
 * the view model through the assisted factory. Progress and errors go through the shared observer,
 * and an invalid token is sent to the host's logout. Once loaded, the fine fills in the date, the
 * amount and the debt marker. The host must implement OnFragmentInteractionListener, which is
 * checked at attach.
 */
package io.dalnorio.rightcar.presentation.fragments.history.fines.detail_inner

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentFineInnerDetailBinding
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.fragments.history.fines.FineDetailViewModel
import io.dalnorio.rightcar.presentation.fragments.history.fines.FineDetailViewModelFactory
import io.dalnorio.rightcar.presentation.fragments.history.observeProgressAndErrors
import javax.inject.Inject

/**
 * The detail of one of the service's own (inner) fines: its date, amount and whether it
 * is still to pay. [FineOuterDetailFragment] shows an outer fine the same way.
 */
open class FineInnerDetailFragment : DaggerFragment() {

    companion object {
        /**
         * Internal, so that the outer subclass in another package can store its id under the same
         * key.
         */
        internal const val EXTRA_INVOICE_ID = "invoice_id"

        /**
         * The id must be passed this way, because onViewCreated reads it with requireArguments,
         * which throws when there are no arguments.
         */
        fun newInstance(invoiceId: Long) = FineInnerDetailFragment().apply {
            arguments = bundleOf(EXTRA_INVOICE_ID to invoiceId)
        }
    }

    @Inject
    lateinit var viewModelInnerFactory: FineDetailViewModelFactory.Factory

    private lateinit var viewModel: FineDetailViewModel

    private lateinit var binding: FragmentFineInnerDetailBinding

    private var listener: OnFragmentInteractionListener? = null

    /** Whether the fine is the service's own; an outer fine has its own layout and is asked for with its fine. */
    protected open val isInner = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both layouts are bound through the inner detail's binding class, so the outer layout
        // must contain views with the same ids.
        val layout = if (isInner) R.layout.fragment_fine_inner_detail else R.layout.fragment_fine_outer_detail
        binding = FragmentFineInnerDetailBinding.bind(inflater.inflate(layout, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }

        val invoiceId = requireArguments().getLong(EXTRA_INVOICE_ID)
        // On recreation ViewModelProvider returns the view model it already holds, so the factory
        // created here is only used the first time and the fine is not loaded again.
        viewModel = ViewModelProvider(this, viewModelInnerFactory.create(invoiceId, isInner))
            .get(FineDetailViewModel::class.java)

        // Passing the logout lambda makes an invalid token end the session instead of showing a
        // retry snackbar.
        observeProgressAndErrors(
            viewModel,
            { listener?.showProgressDialog(it) },
            { listener?.hideProgressDialog() },
            { listener?.logout() }
        )

        viewModel.fine.observe(viewLifecycleOwner) { fine ->
            binding.fineDateValue.showTextOrGoneView(fine.dateAndTimeValue)
            binding.invoiceAmount.showTextOrGoneView(fine.clearAmountWithCurrency)
            // The debt marker shows only for an unpaid fine.
            binding.invoiceDebt.changeVisibility(!fine.isPaid)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface fails at attach, before any progress or logout call.
        listener = context as? OnFragmentInteractionListener
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun showProgressDialog(message: String?)
        fun hideProgressDialog()
        fun logout()
    }
}
