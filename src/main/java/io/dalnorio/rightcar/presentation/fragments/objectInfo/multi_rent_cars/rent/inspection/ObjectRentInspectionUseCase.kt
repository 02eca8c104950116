/*
 * Wraps the gateway and repository calls used during object rent inspection: cancelling,
 * validating the rent stop, sending a rating with photos and comments, accepting the act, and
 * reading rental setup values. Each method makes one suspend call and returns the callee's result
 * unchanged, so network outcomes come back wrapped in NetworkResultNew.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_cars.rent.inspection

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalRate
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.rentSummary.RentSummary
import javax.inject.Inject

class ObjectRentInspectionUseCase @Inject constructor(
    private val gatewayNew: GatewayNew,
    private val repository: Repository,
) {

    suspend fun cancelObjectInspection(objectId: Long): NetworkResultNew<RentSummary> {
        // Passes a fixed 0L as the second argument, so only the object id changes between calls.
        return gatewayNew.cancelObjectRent(objectId, 0L)
    }

    suspend fun validateRentStop(objectId: Long): NetworkResultNew<Message> {
        return gatewayNew.rentStopValidate(objectId)
    }

    suspend fun rateCar(
        objectId: Long,
        comments: List<String>,
        photos: Map<String, String>,
        comment: String,
    ): NetworkResultNew<AcceptanceStatement> {
        // The literal 2 is sent with every rating, and the comments, photos and free-text comment
        // are forwarded in that order.
        return gatewayNew.makeBadRateObjectFilesPath(
            objectId,
            2,
            comments,
            photos,
            comment
        )
    }

    suspend fun acceptAct(objectId: Long): NetworkResultNew<Message> {
        return gatewayNew.ratedToTaken(objectId)
    }

    /**
     * Unlike the gateway calls, these repository reads return plain values with no
     * NetworkResultNew wrapper.
     */
    suspend fun loadSetupRentalRate(): SetupRentalRate {
        return repository.getSetupRentalRate()
    }

    suspend fun loadRentalFeedbackEnabled(): Boolean {
        return repository.getSetupRentalFeedbackEnabled()
    }

}
