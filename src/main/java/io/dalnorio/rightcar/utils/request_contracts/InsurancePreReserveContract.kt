package io.dalnorio.rightcar.utils.request_contracts

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import io.dalnorio.rightcar.presentation.activities.insurance.InsuranceActivity

/**
 * Opens the insurance offered before a reserve; the result tells whether it is switched on. A
 * screen left without a result keeps the state it was opened with.
 */
class InsurancePreReserveContract :
    ActivityResultContract<InsurancePreReserveInputSettings, InsurancePreReserveContract.Result>() {

    private companion object {
        // Kept outside the instance so a caller recreated while the screen is open still sees it.
        var isActiveOnOpen = false
    }

    override fun createIntent(context: Context, input: InsurancePreReserveInputSettings): Intent {
        isActiveOnOpen = input.isActive
        return InsuranceActivity.newInstancePreReserve(context, input.insurance!!, input.isActive)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result =
        Result(
            if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getBooleanExtra(InsuranceActivity.EXTRA_IS_INSURANCE_ACTIVE, isActiveOnOpen)
            } else {
                isActiveOnOpen
            },
        )

    /**
     * Whether the insurance is switched on after the screen closed.
     */
    data class Result(val isInsuranceActive: Boolean)
}
