package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.databinding.FragmentRentalInvoicesListBinding

/**
 * The invoices of a finished rental; an invoice opens its detail through the host.
 */
class RentalInvoicesListFragment : DaggerFragment() {

    companion object {
        private const val EXTRA_RENTAL_ID = "rental_id"

        fun newInstance(rentalId: Long) = RentalInvoicesListFragment().apply {
            arguments = bundleOf(EXTRA_RENTAL_ID to rentalId)
        }
    }

    private lateinit var binding: FragmentRentalInvoicesListBinding

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRentalInvoicesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnFragmentInteractionListener
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun showRentalInvoiceDetailsScreen(invoiceId: Long, rentalId: Long)
    }
}
