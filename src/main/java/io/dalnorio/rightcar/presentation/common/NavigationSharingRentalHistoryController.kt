/*
 * Shows one past rental's detail in the activity's container and stacks the invoices list and an
 * invoice detail on top of it, each on the back stack under its own tag. The insurance is a
 * separate activity started over this one. Every opening checks its tag first, so a repeated
 * request while that fragment exists is ignored.
 */
package io.dalnorio.rightcar.presentation.common

import androidx.fragment.app.Fragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.presentation.activities.history.sharing_history_details.SharingRentalHistoryActivity
import io.dalnorio.rightcar.presentation.activities.insurance.InsuranceActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_detail.RentalDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.detail.RentalInvoiceDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.list.RentalInvoicesListFragment
import javax.inject.Inject

/**
 * Navigation of a past rental: its detail, and over it the invoices list and an invoice detail;
 * the insurance opens as its own screen.
 */
class NavigationSharingRentalHistoryController @Inject constructor(private val activity: SharingRentalHistoryActivity) : BaseNavigationController(activity) {

    private val fragmentManager = activity.supportFragmentManager

    fun openRentalDetailFragment(rentalId: Long) {
        // The detail is added without a back-stack entry, so it stays at the bottom under every
        // stacked screen.
        if (fragmentManager.findFragmentByTag(TAG_RENTAL_DETAIL) == null) {
            fragmentManager.beginTransaction()
                .add(R.id.container, RentalDetailFragment.newInstance(rentalId), TAG_RENTAL_DETAIL)
                .commit()
        }
    }

    fun openRentalInvoicesListFragment(rentalId: Long, invoiceIds: LongArray) {
        addOverDetail(RentalInvoicesListFragment.newInstance(rentalId, invoiceIds), TAG_INVOICES_LIST)
    }

    fun openRentalInvoiceDetailFragment(invoiceId: Long, rentalId: Long) {
        // The tag is fixed, so only one invoice detail can exist at a time; tapping a second
        // invoice while one is open does nothing.
        addOverDetail(RentalInvoiceDetailFragment.newInstance(invoiceId, rentalId), TAG_INVOICE_DETAIL)
    }

    fun showRentInsuranceFragment(insuranceInfo: InsuranceInfo) {
        activity.startActivity(InsuranceActivity.startInsuranceRentalCurrentFragment(activity, insuranceInfo))
    }

    /**
     * Added, not replaced, so the activity's Back counts one fragment only on the rental detail.
     */
    private fun addOverDetail(fragment: Fragment, tag: String) {
        // Each back-stack entry takes the fragment's tag as its name, and popping it removes only
        // the fragment that this entry added.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit
                )
                .add(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    companion object {
        private const val TAG_RENTAL_DETAIL = "rental_detail"
        private const val TAG_INVOICES_LIST = "rental_invoices_list"
        private const val TAG_INVOICE_DETAIL = "rental_invoice_detail"
    }
}
