/*
 * Carries the object, the tariff, an optional insurance id, user coordinates held as nullable
 * strings, and analytics data into TariffConstructorActivityContract.
 */
package io.dalnorio.rightcar.utils.request_contracts

import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticsBundleData

data class TariffConstructorActivityInputSettings(
    val objectInfo: ObjectInfo,
    val tariffConstructorInfo: Tariffs,
    val selectedInsuranceId: String?,
    val userLatitude: String?,
    val userLongitude: String?,
    val analyticsBundleData: AnalyticsBundleData,
)
