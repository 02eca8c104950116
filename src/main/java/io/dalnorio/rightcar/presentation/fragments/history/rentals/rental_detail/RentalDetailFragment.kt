/*
 * Shows one finished rental. The rental id from the arguments builds the view model through the
 * assisted factory, and the view model's rental, track and insurance streams each fill their own
 * part of the screen. Tapping the debt opens the payments screen, tapping the invoices card opens
 * the invoices list, and tapping the insurance label opens the insurance screen, all through the
 * host. No logout is passed to the shared observer, so an invalid token shows as an ordinary retry
 * snackbar. The host must implement OnFragmentInteractionListener, which is checked at attach.
 */
package io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import io.dalnorio.rightcar.databinding.FragmentRentalDetailBinding
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.presentation.fragments.history.observeProgressAndErrors
import javax.inject.Inject

/**
 * A finished rental: its date, object, amount and driven track; an unpaid rental shows its debt,
 * which leads to the payments; its insurance and its invoices open their own screens.
 */
class RentalDetailFragment : DaggerFragment() {

    companion object {
        private const val EXTRA_RENTAL_ID = "rental_id"
        /**
         * Passed to the payments screen to say where it was opened from.
         */
        private const val SOURCE_EVENT = "rental_detail"

        fun newInstance(rentalId: Long) = RentalDetailFragment().apply {
            arguments = bundleOf(EXTRA_RENTAL_ID to rentalId)
        }
    }

    @Inject
    lateinit var viewModelInnerFactory: RentalDetailViewModelFactory.Factory

    private lateinit var viewModel: RentalDetailViewModel

    private lateinit var binding: FragmentRentalDetailBinding

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRentalDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the click listeners are set, because the invoices click further down needs
        // it.
        val rentalId = requireArguments().getLong(EXTRA_RENTAL_ID)

        binding.toolbarView.setOnBackClickListener { activity?.onBackPressed() }
        // Paying the debt changes the rental, so the history list is reloaded on return.
        binding.invoiceDebt.setOnClickListener {
            // The flag is set before navigating away, so it is already in place when the payments
            // screen opens.
            listener?.setIsUpdateHistoryNeed()
            listener?.openPaymentsMainScreen(SOURCE_EVENT)
        }

        // On recreation ViewModelProvider returns the view model it already holds, so the rental
        // is not loaded again.
        viewModel = ViewModelProvider(this, viewModelInnerFactory.create(rentalId))
            .get(RentalDetailViewModel::class.java)

        // Without a logout lambda, every request error, including an invalid token, shows the
        // snackbar with a retry.
        observeProgressAndErrors(
            viewModel,
            { listener?.showProgressDialog(it) },
            { listener?.hideProgressDialog() }
        )

        viewModel.rental.observe(viewLifecycleOwner) { rental ->
            binding.invoiceCreatedDate.showTextOrGoneView(rental.dateAndTimeValue)
            binding.modelName.showTextOrGoneView(rental.rentalObjectInfo?.fullNameOfObject)
            binding.invoiceAmount.showTextOrGoneView(rental.clearAmountWithCurrency)
            binding.invoiceDebt.changeVisibility(!rental.isPaid)
            // Set again on each emission, so the click always uses the invoices of the latest
            // loaded rental.
            binding.rentalInvoicesMaterialCard.setOnClickListener {
                // Null invoices become an empty array, so the list screen still opens, just with
                // no ids.
                listener?.openRentalInvoicesListFragment(rentalId, rental.invoices.orEmpty().map { it.id }.toLongArray())
            }
        }

        viewModel.track.observe(viewLifecycleOwner) { tracks ->
            val points = tracks.flatMap { it.polyline.orEmpty() }.map { LatLngNew(it[0], it[1]) }
            // The points are applied once the map is ready; a new track emission replaces them
            // through a new call.
            binding.mapView.getMapAsync { it.updateRentalTrack(points) }
        }

        // The label appears only after insurance arrives; until then it keeps the visibility the
        // layout gives it.
        viewModel.insurance.observe(viewLifecycleOwner) { insurance ->
            binding.insuranceLabel.changeVisibility(true)
            binding.insuranceLabel.setOnClickListener { listener?.showRentInsuranceFragment(insurance) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface fails at attach, before any of its navigation calls are
        // made.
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
        fun openRentalInvoicesListFragment(rentalId: Long, invoiceIds: LongArray)
        fun showRentInsuranceFragment(insuranceInfo: InsuranceInfo)
        fun setIsUpdateHistoryNeed()
        fun openPaymentsMainScreen(sourceEvent: String)
    }
}
