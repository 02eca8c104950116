package io.dalnorio.rightcar.utils.request_contracts

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import io.dalnorio.rightcar.presentation.activities.rent_start.RentStartActivity

/**
 * Opens the rent start instructions; the result is true once the rent has started, null when the
 * screen was left without a result.
 */
class KickSharingRentStartActivityContract :
    ActivityResultContract<KickSharingRentStartActivityInputSettings, Boolean?>() {

    override fun createIntent(context: Context, input: KickSharingRentStartActivityInputSettings): Intent =
        RentStartActivity.newInstance(context, input.objectInfo)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean? =
        if (resultCode == Activity.RESULT_OK) {
            intent?.getBooleanExtra(RentStartActivity.EXTRA_RESULT_IS_RENT_STARTED, false)
        } else {
            null
        }
}
