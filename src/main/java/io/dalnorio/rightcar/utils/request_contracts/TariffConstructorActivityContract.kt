/*
 * Opens the tariffs screen with the fields of TariffConstructorActivityInputSettings. It reads
 * back whether the object info needs updating, using the extra key kept in the companion.
 */
package io.dalnorio.rightcar.utils.request_contracts

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import io.dalnorio.rightcar.presentation.activities.tariffs.TariffsActivity

class TariffConstructorActivityContract :
    ActivityResultContract<TariffConstructorActivityInputSettings, Boolean?>() {

    override fun createIntent(
        context: Context,
        input: TariffConstructorActivityInputSettings
    ): Intent =
        TariffsActivity.newInstance(
            context = context,
            object_ = input.objectInfo,
            tariff = input.tariffConstructorInfo,
            selectedInsuranceId = input.selectedInsuranceId,
            userLatitude = input.userLatitude,
            userLongitude = input.userLongitude,
            analyticsBundleData = input.analyticsBundleData
        )


    /**
     * Any result code other than OK gives null. With RESULT_OK, the result is the extra, or false
     * if the extra is absent, but it is null if the intent itself is null, because the safe call
     * stops before the default applies.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        intent?.getBooleanExtra(EXTRA_RESULT_IS_NEED_UPDATE, false).let {
            if (resultCode == Activity.RESULT_OK)
                it
            else
                null
        }

    companion object {
        /**
         * parseResult reads the Boolean result under this key.
         */
        const val EXTRA_RESULT_IS_NEED_UPDATE = "is_need_update_objects_info"
    }
}
