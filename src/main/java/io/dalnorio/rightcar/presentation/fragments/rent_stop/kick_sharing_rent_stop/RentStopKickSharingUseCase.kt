package io.dalnorio.rightcar.presentation.fragments.rent_stop.kick_sharing_rent_stop

import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import javax.inject.Inject

/**
 * Kick-sharing rent stop: the stop photo as rental feedback, then the stop itself.
 */
class RentStopKickSharingUseCase @Inject constructor(
    private val gatewayNew: GatewayNew,
    private val repository: Repository,
) {
    suspend fun loadPhotoMaxSize(): String? = repository.getSetupRentalFeedback().photosMaxSize

    /**
     * The one photo goes under its item's field name, "photo1".
     */
    suspend fun sendPhotos(objectId: Long, filePath: String) =
        gatewayNew.sendObjectRentFeedback(objectId, mapOf("photo1" to filePath))

    suspend fun cancelRentObjectRequest(objectId: Long) = gatewayNew.cancelObjectRent(objectId, 0L)
}
