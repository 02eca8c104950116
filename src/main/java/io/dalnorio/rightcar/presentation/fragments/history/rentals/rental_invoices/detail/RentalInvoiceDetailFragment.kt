/*
 * Shows one invoice. The fragment reads the invoice and rental ids from its arguments and gets its
 * view model through the assisted factory. Each time the invoice LiveData emits, it fills the
 * label, date, amount and debt views. Progress and errors from the view model are forwarded to the
 * host activity, which must implement OnFragmentInteractionListener or attaching fails.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentRentalInvoiceDetailBinding
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.fragments.history.observeProgressAndErrors
import javax.inject.Inject

/**
 * One invoice of a finished rental: its number, date and amount; an unpaid one shows its debt.
 */
class RentalInvoiceDetailFragment : DaggerFragment() {

    companion object {
        private const val EXTRA_INVOICE_ID = "invoice_id"
        private const val EXTRA_RENTAL_ID = "rental_id"

        /**
         * Both ids travel in the arguments bundle, so they survive re-creation of the fragment,
         * and onViewCreated reads them back under the same keys.
         */
        fun newInstance(invoiceId: Long, rentalId: Long) = RentalInvoiceDetailFragment().apply {
            arguments = bundleOf(EXTRA_INVOICE_ID to invoiceId, EXTRA_RENTAL_ID to rentalId)
        }
    }

    @Inject
    lateinit var viewModelInnerFactory: RentalInvoiceDetailViewModelFactory.Factory

    private lateinit var viewModel: RentalInvoiceDetailViewModel

    private lateinit var binding: FragmentRentalInvoiceDetailBinding

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRentalInvoiceDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }

        val arguments = requireArguments()
        // ViewModelProvider returns the stored view model when one already exists for this
        // fragment. The factory made here is therefore used only for the first creation, and
        // re-creating the view does not reload the invoice.
        viewModel = ViewModelProvider(
            this,
            viewModelInnerFactory.create(arguments.getLong(EXTRA_INVOICE_ID), arguments.getLong(EXTRA_RENTAL_ID))
        ).get(RentalInvoiceDetailViewModel::class.java)

        observeProgressAndErrors(
            viewModel,
            { listener?.showProgressDialog(it) },
            { listener?.hideProgressDialog() }
        )

        viewModel.invoice.observe(viewLifecycleOwner) {
            // The number in the label comes from the id the screen was opened with, not from the
            // loaded invoice.
            binding.invoiceLabel.text =
                getString(R.string.rental_detail_invoice_label_pattern, viewModel.invoiceId.toString())
            binding.invoiceDateCreated.showTextOrGoneView(it.dateAndTimeValue)
            binding.invoiceAmount.showTextOrGoneView(it.clearAmountWithCurrency)
            binding.invoiceDebt.changeVisibility(!it.isPaid)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, attaching throws. The listener is cleared
        // in onDetach, so the progress callbacks do nothing once the fragment is detached.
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
    }
}
