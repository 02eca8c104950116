package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.selected_rent

import android.content.Context
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.api.Api
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummary
import io.dalnorio.rightcar.presentation.base.BaseRepository
import javax.inject.Inject

/**
 * Requests of the car rent card: cancel the reservation, go to inspection, validate and stop the
 * rent, the act and the debtor payment. Calls the gateway lacks go to the Api through the same
 * safe call, with the object id in both id fields.
 */
class ObjectSelectedRentUseCase @Inject constructor(
    context: Context,
    private val api: Api,
    private val gatewayNew: GatewayNew,
    private val repository: Repository,
) : BaseRepository(context) {

    suspend fun getSetupRentalFeedbackEnabled(): Boolean = repository.getSetupRentalFeedbackEnabled()

    suspend fun cancelReserveObject(objectId: Long): NetworkResultNew<RentSummary> =
        safeApiCallNew { api.reserveObjectCancel(objectId, objectId) }

    suspend fun checkRentStopValidate(objectId: Long): NetworkResultNew<Message> =
        gatewayNew.rentStopValidate(objectId)

    suspend fun cancelRentObject(objectId: Long, confirm: Long): NetworkResultNew<RentSummary> =
        gatewayNew.cancelObjectRent(objectId, confirm)

    suspend fun reservedToRate(objectId: Long): NetworkResultNew<Message> =
        safeApiCallNew { api.inspectObject(objectId, objectId) }

    suspend fun getAcceptanceStatement(objectId: Long): NetworkResultNew<AcceptanceStatement> =
        gatewayNew.getReceipt(objectId)

    suspend fun payRentalDebtor(objectId: Long): NetworkResultNew<Message> =
        safeApiCallNew { api.payRentalDebtor(objectId) }
}
