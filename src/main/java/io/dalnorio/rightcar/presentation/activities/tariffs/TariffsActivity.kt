/*
 * Reads an object, a tariff, and optional insurance, position and analytics data from the intent,
 * and hands them to one TariffConstructorFragment. It then answers that fragment's callbacks. The
 * object and the tariff are required: if either is missing, the activity finishes at once and
 * shows nothing. The fragment later either closes this screen through
 * updateObjectsAfterCloseThisActivity or opens the full tariff info as a bottom dialog. Only one
 * such dialog is shown at a time.
 */
package io.dalnorio.rightcar.presentation.activities.tariffs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationTariffsController
import io.dalnorio.rightcar.presentation.fragments.tariffs.constructor.TariffConstructorFragment
import io.dalnorio.rightcar.presentation.fragments.tariffs.full_info.TariffFullInfoBottomDialogFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData
import io.dalnorio.rightcar.utils.request_contracts.TariffConstructorActivityContract
import javax.inject.Inject

/**
 * The tariff constructor screen of one object. A reservation made here closes it with an OK
 * result that asks the map to refresh the objects.
 */
class TariffsActivity : BaseActivity(), TariffConstructorFragment.OnFragmentInteractionListener {

    @Inject
    lateinit var navigationController: NavigationTariffsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tariffs)

        // Runs only on a fresh start; after recreation the fragment manager restores the
        // constructor fragment.
        if (savedInstanceState == null) {
            // return finish() asks the activity to close and leaves onCreate, so no fragment is
            // added.
            val objectInfo = getParcelableExtraCompat(EXTRA_OBJECT, ObjectInfo::class.java) ?: return finish()
            val tariff = getParcelableExtraCompat(EXTRA_TARIFF, Tariffs::class.java) ?: return finish()
            // The analytics data fall back to a "rental" source when the caller passed none.
            val analyticsBundleData =
                getParcelableExtraCompat(EXTRA_ANALYTICS, AnalyticsBundleData::class.java)
                    ?: AnalyticsBundleData("rental")
            // The minutes tariff of the object explains the constructor's overrun; the
            // constructor tariff stands in when the object has none.
            val minutesTariff = objectInfo.tariffsList?.firstOrNull { it.isMinuteType() } ?: tariff

            // The insurance id and the coordinates may be null; they are passed on unchanged.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.tariffs_dialog_layout,
                    TariffConstructorFragment.newInstance(
                        objectId = objectInfo.id,
                        tariffConstructorInfo = tariff,
                        tariffMinutesInfo = minutesTariff,
                        selectedInsuranceId = intent.getStringExtra(EXTRA_INSURANCE_ID),
                        userLatitude = intent.getStringExtra(EXTRA_USER_LATITUDE),
                        userLongitude = intent.getStringExtra(EXTRA_USER_LONGITUDE),
                        analyticsBundleData = analyticsBundleData
                    )
                )
                .commit()
        }
    }

    /**
     * The result is set before finish, so the caller receives it.
     */
    override fun updateObjectsAfterCloseThisActivity() {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(TariffConstructorActivityContract.EXTRA_RESULT_IS_NEED_UPDATE, true)
        )
        finish()
    }

    override fun openTariffFullBottomScreen(
        tariffFullInfo: TariffFullInfo?,
        analyticsBundleData: AnalyticsBundleData
    ) {
        // A null info opens nothing.
        tariffFullInfo ?: return
        // A dialog already shown under the tag blocks a second one, for example on a quick double
        // tap.
        if (supportFragmentManager.findFragmentByTag(TAG_TARIFF_FULL_INFO) != null) return
        TariffFullInfoBottomDialogFragment.newInstance(tariffFullInfo, analyticsBundleData)
            .show(supportFragmentManager, TAG_TARIFF_FULL_INFO)
    }

    /**
     * On API 33 and up the read is typed. Below that, Class.cast returns null for a missing extra
     * and throws ClassCastException when the stored value has another type.
     */
    private fun <T : Parcelable> getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
        if (BuildConfigUtils.isAtLeastT33()) {
            intent.getParcelableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            clazz.cast(intent.getParcelableExtra<Parcelable>(key))
        }

    companion object {
        private const val EXTRA_OBJECT = "object"
        private const val EXTRA_TARIFF = "tariff"
        private const val EXTRA_INSURANCE_ID = "insurance_id"
        private const val EXTRA_USER_LATITUDE = "user_lat"
        private const val EXTRA_USER_LONGITUDE = "user_lng"
        private const val EXTRA_ANALYTICS = "analytic_bundle"
        private const val TAG_TARIFF_FULL_INFO = "bottom-tariff_full_info"

        /**
         * Each extra is stored under its key here and read back by the same key in onCreate.
         */
        fun newInstance(
            context: Context,
            object_: ObjectInfo,
            tariff: Tariffs,
            selectedInsuranceId: String?,
            userLatitude: String?,
            userLongitude: String?,
            analyticsBundleData: AnalyticsBundleData
        ): Intent = Intent(context, TariffsActivity::class.java)
            .putExtra(EXTRA_OBJECT, object_)
            .putExtra(EXTRA_TARIFF, tariff)
            .putExtra(EXTRA_INSURANCE_ID, selectedInsuranceId)
            .putExtra(EXTRA_USER_LATITUDE, userLatitude)
            .putExtra(EXTRA_USER_LONGITUDE, userLongitude)
            .putExtra(EXTRA_ANALYTICS, analyticsBundleData)
    }
}
