/*
 * Opens the sharing rental history details for a Long id and reports whether that history was
 * updated.
 */
package io.dalnorio.rightcar.utils.request_contracts

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import io.dalnorio.rightcar.presentation.activities.history.sharing_history_details.SharingRentalHistoryActivity

class SharingHistoryDetailContract: ActivityResultContract<Long, Boolean>() {


    override fun createIntent(context: Context, input: Long): Intent =
        SharingRentalHistoryActivity.newInstance(context, input, true)


    /**
     * The result code is ignored here; a null intent or a missing extra gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        intent?.getBooleanExtra("sharing_history_is_updated", false) ?: false
}
