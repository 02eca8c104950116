/*
 * Wraps two calls of the tariff constructor in safeApiCallNew, so each returns a NetworkResultNew.
 * Both calls send the tariff's type, with null becoming an empty string, and the chosen time and
 * mileage ids, which may be null.
 */
package io.dalnorio.rightcar.presentation.fragments.tariffs.constructor

import android.content.Context
import io.dalnorio.rightcar.data.repositories.remote.api.Api
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.AmountDataInfo
import io.dalnorio.rightcar.domain.models.CarReserveContract
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.presentation.base.BaseRepository
import javax.inject.Inject

/**
 * Requests of the tariff constructor: the price of a time and mileage choice, and the reservation
 * with that choice.
 */
class TariffConstructorUseCase @Inject constructor(
    context: Context,
    private val api: Api,
) : BaseRepository(context) {

    suspend fun calculateAmount(
        objectId: Long,
        tariff: Tariffs,
        timeId: Long?,
        mileageId: Long?
    ): NetworkResultNew<AmountDataInfo> = safeApiCallNew {
        // tariffId goes through toLong() here, while reserveObject passes it unchanged. The
        // nullable ids are forwarded as they are.
        api.calculateTariffConstructorAmount(
            objectId = objectId,
            rentType = tariff.tariffType.orEmpty(),
            tariffId = tariff.tariffId.toLong(),
            timeId = timeId,
            mileageId = mileageId
        )
    }

    /**
     * Sent as confirmed (sign 1), as the selected-object sheet does.
     */
    suspend fun reserveObject(
        objectId: Long,
        tariff: Tariffs,
        insuranceId: String?,
        userLat: String?,
        userLng: String?,
        timeId: Long?,
        mileageId: Long?
    ): NetworkResultNew<CarReserveContract> = safeApiCallNew {
        // The object id is sent as a string in both carIdOld and objectId. A null insurance or
        // coordinate becomes an empty string, while the constructor ids stay nullable.
        api.reserveObjectsWithConfirm(
            carIdOld = objectId.toString(),
            objectId = objectId.toString(),
            tariffId = tariff.tariffId,
            rentType = tariff.tariffType.orEmpty(),
            confirm = 1,
            insuranceId = insuranceId.orEmpty(),
            lat = userLat.orEmpty(),
            lon = userLng.orEmpty(),
            tariffConstructorTimeId = timeId,
            tariffConstructorMileageId = mileageId
        )
    }
}
