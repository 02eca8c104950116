/*
 * Hosts the screens for one rental's history. The launching intent carries a rental id and a
 * from-history flag. onCreate checks the id and asks the injected navigation controller to show
 * the detail screen. Later fragment callbacks go to that controller for the invoice list, invoice
 * details, insurance and payments. A view model holds a flag that fragments raise when history
 * data changed, and the back handler reads it to return an OK result to the caller instead of a
 * plain back.
 */
package io.dalnorio.rightcar.presentation.activities.history.sharing_history_details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationSharingRentalHistoryController
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.errors.payments.WalletAutoFillUpErrorBottomFragment
import io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_detail.RentalDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.detail.RentalInvoiceDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.rentals.rental_invoices.list.RentalInvoicesListFragment
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import javax.inject.Inject

class SharingRentalHistoryActivity : BaseActivity(),
        WalletAutoFillUpErrorBottomFragment.OnFragmentInteractionListener,
        RentalDetailFragment.OnFragmentInteractionListener,
        RentalInvoicesListFragment.OnFragmentInteractionListener,
        RentalInvoiceDetailFragment.OnFragmentInteractionListener {

    private lateinit var viewModel: SharingRentalHistoryViewModel

    @Inject
    lateinit var navigationController: NavigationSharingRentalHistoryController

    @Inject
    lateinit var viewModelFactory: SharingRentalHistoryViewModelFactory

    companion object {
        private const val EXTRA_RENTAL_ID = "rental_id"
        private const val EXTRA_FROM_HISTORY = "from_history"

        /**
         * Builds the launching intent. fromHistory defaults to false, so the back handler only
         * reports history updates when a caller passes true.
         */
        fun newInstance(
                context: Context,
                rentalId: Long,
                fromHistory: Boolean = false
        ): Intent {
            return Intent(context, SharingRentalHistoryActivity::class.java).apply {
                putExtra(EXTRA_RENTAL_ID, rentalId)
                putExtra(EXTRA_FROM_HISTORY, fromHistory)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)

        // viewModelFactory must already be injected when this line runs, or the lateinit access
        // throws. The provider returns the same view model after recreation, so the update flag
        // survives rotation.
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(SharingRentalHistoryViewModel::class.java)

        // -1 stands for a missing id, both when the extra is absent and when intent is null.
        val rentalId = intent?.getLongExtra(EXTRA_RENTAL_ID, -1) ?: -1

        // With no usable id the activity logs a non-fatal event and closes without showing any
        // screen.
        if (rentalId == -1L) {
            CrashlyticsUtils.sendThrowableNonFatal("rentalId = -1")
            finish()
        } else openRentalDetailFragment(rentalId)
    }

    private fun openRentalDetailFragment(rentalId: Long) {
        navigationController.openRentalDetailFragment(rentalId)
    }

    /**
     * Starts login on top of this activity without finishing it.
     */
    fun moveToLoginActivity(){
        startActivity(LoginActivity.getLoginActivityIntent(this))
    }


    override fun openRentalInvoicesListFragment(rentalId: Long, invoiceIds: LongArray) {
        navigationController.openRentalInvoicesListFragment(rentalId, invoiceIds)
    }

    override fun showRentInsuranceFragment(insuranceInfo: InsuranceInfo) {
        navigationController.showRentInsuranceFragment(insuranceInfo)
    }

    /**
     * Fragments call this after they change rental data. Nothing here sets the flag back to false,
     * and onBackPressed reads it.
     */
    override fun setIsUpdateHistoryNeed() {
        viewModel.setIsUpdateHistoryNeed(true)
    }

    override fun openPaymentsMainScreen(sourceEvent: String) {
        navigationController.moveToPaymentsMainScreen(this, sourceEvent)
    }

    override fun showRentalInvoiceDetailsScreen(invoiceId: Long, rentalId : Long) {
        navigationController.openRentalInvoiceDetailFragment(invoiceId, rentalId)
    }

    override fun onBackPressed() {
        val fromHistory = intent?.getBooleanExtra(EXTRA_FROM_HISTORY, false) ?: false

        // The result is decided only on the last back step, when the activity was launched from
        // history and one fragment remains. For example, with fromHistory true, one fragment and
        // the flag true, the caller gets RESULT_OK with sharing_history_is_updated set to true.
        // With the flag false, the default back behaviour runs with no result set.
        if (fromHistory && this.supportFragmentManager.fragments.size == 1) {
            if (viewModel.getIsUpdateHistoryNeedStatus()) {
                val intent = Intent()
                intent.putExtra("sharing_history_is_updated", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                super.onBackPressed()
            }
        } else
            super.onBackPressed()
    }
}
