package io.dalnorio.rightcar.presentation.fragments.history.fines.detail_outer

import androidx.core.os.bundleOf
import io.dalnorio.rightcar.presentation.fragments.history.fines.detail_inner.FineInnerDetailFragment

/**
 * The detail of an outer fine passed on to the user: its date, amount and whether it is
 * still to pay, on the outer fine's layout.
 */
class FineOuterDetailFragment : FineInnerDetailFragment() {

    companion object {
        fun newInstance(invoiceId: Long) = FineOuterDetailFragment().apply {
            arguments = bundleOf(EXTRA_INVOICE_ID to invoiceId)
        }
    }

    override val isInner = false

    interface OnFragmentInteractionListener : FineInnerDetailFragment.OnFragmentInteractionListener
}
