/*
 * Lists a rental's invoices from the ids passed in its arguments, without loading anything. Each
 * row is a plain text view built in code and labelled with the invoice number. Tapping a row asks
 * the host activity, through OnFragmentInteractionListener, to open that invoice's detail with the
 * invoice and rental ids.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.FragmentRentalInvoicesListBinding

/**
 * The invoices of a finished rental; an invoice opens its detail through the host.
 */
class RentalInvoicesListFragment : DaggerFragment() {

    companion object {
        private const val EXTRA_RENTAL_ID = "rental_id"
        private const val EXTRA_INVOICE_IDS = "invoice_ids"

        fun newInstance(rentalId: Long, invoiceIds: LongArray) = RentalInvoicesListFragment().apply {
            arguments = bundleOf(EXTRA_RENTAL_ID to rentalId, EXTRA_INVOICE_IDS to invoiceIds)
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

        val rentalId = requireArguments().getLong(EXTRA_RENTAL_ID)
        // A missing array becomes an empty one, so the screen shows no rows instead of failing.
        val invoiceIds = requireArguments().getLongArray(EXTRA_INVOICE_IDS) ?: LongArray(0)
        // One row per invoice, labelled with its number.
        binding.invoicesRV.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = invoiceIds.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(AppCompatTextView(parent.context).apply { id = R.id.invoiceLabel; setPadding(32, 32, 32, 32) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Ids are shown in array order. For ids [12, 15], position 1 shows the label for
                // 15, and tapping it opens invoice 15.
                val invoiceId = invoiceIds[position]
                (holder.itemView as AppCompatTextView).text =
                    getString(R.string.rental_detail_invoice_label_pattern, invoiceId.toString())
                // The listener is read when the row is tapped, so a tap after onDetach, when the
                // listener is null, does nothing.
                holder.itemView.setOnClickListener { listener?.showRentalInvoiceDetailsScreen(invoiceId, rentalId) }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, attaching throws.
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
