package io.dalnorio.rightcar.presentation.fragments.objectInfo.select

import android.content.Context
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.api.Api
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.CarReserveContract
import io.dalnorio.rightcar.domain.models.google.GoogleDirectionsResponse
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfoData
import io.dalnorio.rightcar.domain.models.setup.rental.RegisterSetupV2
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseRepository
import io.dalnorio.rightcar.presentation.usecases.UserLocationUseCase
import java.util.Locale
import javax.inject.Inject

/**
 * Requests of the selected-object sheets (car and kick): the object card, the walking route to it,
 * registration setups and the reservation. Calls the gateway lacks go to the Api through the same
 * safe call.
 */
class ObjectSelectedInfoUseCase @Inject constructor(
    context: Context,
    private val api: Api,
    private val gatewayNew: GatewayNew,
    private val preferencesHelper: PreferencesHelper,
    private val userLocationUseCase: UserLocationUseCase,
) : BaseRepository(context) {

    /**
     * The kick object just reserved; stored so the kick screen opens on it.
     */
    var selectedObjectId: String? = null
        set(value) {
            field = value
            preferencesHelper.setSelectedObjectId(value?.toLongOrNull() ?: -1)
        }

    fun isVehicleGalleryShow(): Boolean = preferencesHelper.isVehicleGalleryShow()

    fun getInsuranceSwitchDefaultValue(): Boolean =
        preferencesHelper.isInsuranceReserveSwitchDefaultActive()

    suspend fun loadSetupRegistration(levelName: String): NetworkResultNew<RegisterSetupV2> =
        gatewayNew.getSetupRegistrationByLevel(levelName)

    suspend fun loadSetupRegistrationRequired(levelName: String?): NetworkResultNew<RegisterSetupV2> =
        if (levelName == null) {
            gatewayNew.getSetupRegistrationRequired()
        } else {
            gatewayNew.getSetupRegistrationRequiredByLevel(levelName)
        }

    suspend fun getObjectInfoWithoutDirections(objectId: String): NetworkResultNew<ObjectInfoData> =
        safeApiCallNew { api.getObjectInfoV2(objectId.toLong()) }

    /**
     * The route from the user (first) to the object (second), on foot.
     */
    suspend fun getDirectionsNew(coordsPair: Pair<LatLngNew, LatLngNew>): NetworkResultNew<GoogleDirectionsResponse> =
        safeApiCallNew {
            api.getGoogleDirections(
                mode = "walking",
                origin = coordsPair.first,
                destination = coordsPair.second,
                language = Locale.getDefault().language
            )
        }

    /**
     * Sent as confirmed (sign 1), with the user's last known position.
     */
    suspend fun reserveObject(
        objectId: String,
        tariffId: Int,
        tariffType: String,
        insuranceId: String?
    ): NetworkResultNew<CarReserveContract> {
        val location = userLocationUseCase.getLatUserLocation()
        return safeApiCallNew {
            api.reserveObjectsWithConfirm(
                carIdOld = objectId,
                objectId = objectId,
                tariffId = tariffId,
                rentType = tariffType,
                confirm = 1,
                insuranceId = insuranceId.orEmpty(),
                lat = location?.latitude?.toString().orEmpty(),
                lon = location?.longitude?.toString().orEmpty()
            )
        }
    }
}
