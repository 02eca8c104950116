/*
 * Shows one InsuranceInfo read from the intent, in one of two layouts. The intent built by
 * newInstancePreReserve carries a pre-reserve flag, so onCreate inflates the pre-reserve layout,
 * keeps its binding and seeds the switch from the passed state; any other intent gets the rental
 * layout. Both layouts are filled by the same showInsurance. onBackPressed sets a result only when
 * the pre-reserve binding exists.
 */
package io.dalnorio.rightcar.presentation.activities.insurance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import io.dalnorio.rightcar.databinding.FragmentInsurancePreReserveBinding
import io.dalnorio.rightcar.databinding.FragmentInsuranceRentalCurrentBinding
import io.dalnorio.rightcar.domain.models.InsuranceInfo
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.openUrl
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.utils.BuildConfigUtils

/**
 * An insurance: its title, description, cost and document links. Before a reserve it can be
 * switched on or off, and the choice goes back to the caller as [EXTRA_IS_INSURANCE_ACTIVE]; for
 * a rental it is only shown.
 */
class InsuranceActivity : BaseActivity() {

    companion object {
        /**
         * Public because the same key is both an input extra and the result extra that the caller
         * reads back.
         */
        const val EXTRA_IS_INSURANCE_ACTIVE = "is_insurance_active"
        private const val EXTRA_INSURANCE = "insurance"
        private const val EXTRA_IS_PRE_RESERVE = "is_pre_reserve"

        /**
         * Sets no pre-reserve flag, so onCreate shows the rental layout and no result is ever set.
         */
        fun startInsuranceRentalCurrentFragment(context: Context, insuranceInfo: InsuranceInfo): Intent =
            Intent(context, InsuranceActivity::class.java).putExtra(EXTRA_INSURANCE, insuranceInfo)

        fun newInstancePreReserve(context: Context, insurance: InsuranceInfo, isActive: Boolean): Intent =
            Intent(context, InsuranceActivity::class.java)
                .putExtra(EXTRA_INSURANCE, insurance)
                .putExtra(EXTRA_IS_PRE_RESERVE, true)
                .putExtra(EXTRA_IS_INSURANCE_ACTIVE, isActive)
    }

    /**
     * Stays null in rental mode; onBackPressed relies on this to decide whether to return a
     * result.
     */
    private var preReserveBinding: FragmentInsurancePreReserveBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33+ has a typed overload. Older versions use the deprecated untyped call with a safe
        // cast, so an extra of another type gives null, and showInsurance then leaves the texts
        // empty.
        val insurance = if (BuildConfigUtils.isAtLeastT33()) {
            intent.getParcelableExtra(EXTRA_INSURANCE, InsuranceInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_INSURANCE) as? InsuranceInfo
        }
        if (intent.getBooleanExtra(EXTRA_IS_PRE_RESERVE, false)) {
            val binding = FragmentInsurancePreReserveBinding.inflate(layoutInflater)
            setContentView(binding.root)
            preReserveBinding = binding
            // With no such extra the switch starts off.
            binding.insuranceSwitch.isChecked = intent.getBooleanExtra(EXTRA_IS_INSURANCE_ACTIVE, false)
            // The action button goes through onBackPressed too, so the switch state is returned
            // here as well.
            binding.insuranceAction.setOnClickListener { onBackPressed() }
            showInsurance(binding.toolbarView, binding.insuranceLabel, binding.insuranceCommonDescription,
                binding.insuranceCost, binding.insuranceDocumentLink, binding.insurancePoliceLink, insurance)
        } else {
            val binding = FragmentInsuranceRentalCurrentBinding.inflate(layoutInflater)
            setContentView(binding.root)
            showInsurance(binding.toolbarView, binding.insuranceLabel, binding.insuranceCommonDescription,
                binding.insuranceCost, binding.insuranceDocumentLink, binding.insurancePoliceLink, insurance)
        }
    }

    private fun showInsurance(
        toolbarView: io.dalnorio.rightcar.presentation.customview.ToolbarView,
        label: android.widget.TextView,
        description: android.widget.TextView,
        cost: android.widget.TextView,
        documentLink: android.view.View,
        policeLink: android.view.View,
        insurance: InsuranceInfo?
    ) {
        toolbarView.setBackVisible(true)
        toolbarView.setOnBackClickListener { onBackPressed() }
        label.text = insurance?.title
        description.text = insurance?.description
        cost.text = insurance?.getProductCostLabel(this)
        // Each link is visible only when its URL is not null or blank. The click handler checks
        // again, so a null insurance opens nothing.
        documentLink.changeVisibility(!insurance?.documentLink.isNullOrBlank())
        documentLink.setOnClickListener { insurance?.documentLink?.let { openUrl(it) } }
        policeLink.changeVisibility(!insurance?.policeLink.isNullOrBlank())
        policeLink.setOnClickListener { insurance?.policeLink?.let { openUrl(it) } }
    }

    override fun onBackPressed() {
        preReserveBinding?.let {
            // The result has to be set before super.onBackPressed finishes the activity, or the
            // caller never receives it.
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_IS_INSURANCE_ACTIVE, it.insuranceSwitch.isChecked))
        }
        super.onBackPressed()
    }
}
