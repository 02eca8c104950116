/*
 * Gives the multi-rent screen a single entry point. The selected object id and the instructions
 * flag are read from or written to preferences, and the subscriptions setup flow comes from the
 * profile repository. Every object request is forwarded to GatewayNew as it is, with no extra
 * handling here.
 */
package io.dalnorio.rightcar.presentation.fragments.objectInfo.multi_rent_kick_sharing

import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import javax.inject.Inject

/**
 * Requests of the multi-rent screen: the selected object id kept in prefs, the rent start
 * settings and the rented objects' commands, reserve cancel, rent stop check and debts.
 */
class ObjectsMultiRentUseCase @Inject constructor(
    private val gatewayNew: GatewayNew,
    private val preferencesHelper: PreferencesHelper,
    private val profileRepository: ProfileRepository,
) {
    /**
     * The flag is read from preferences on every access, so it always reflects the latest stored
     * value.
     */
    val isInstructionsNeedHideAtStartRent: Boolean
        get() = preferencesHelper.isInstructionsNeedHideAtStartRent()

    fun getSelectedObjectId(): Long = preferencesHelper.selectedObjectId

    /**
     * The id is taken as an Int and widened to a Long for storage, so getSelectedObjectId returns
     * the same number; for example, 42 is stored as 42L.
     */
    fun updateSelectedObjectIdInPrefs(selectedObjectId: Int) {
        preferencesHelper.setSelectedObjectId(selectedObjectId.toLong())
    }

    fun getAllSubscriptionsSetupFlow() = profileRepository.getAllSubscriptionsSetupFlow()

    suspend fun checkRentStopValidate(objectId: Long) = gatewayNew.rentStopValidate(objectId)

    suspend fun cancelReserve(objectId: Long) = gatewayNew.cancelReserveObject(objectId)

    suspend fun sendObjectCommand(objectId: Long, command: String) = gatewayNew.sendObjectCommand(objectId, command)

    suspend fun payRentalDebtor(objectId: Long) = gatewayNew.payRentalDebtor(objectId)

    suspend fun reservedToTaken(objectId: Long) = gatewayNew.reservedToTaken(objectId)

    suspend fun reservedToRated(objectId: Long) = gatewayNew.reservedToRated(objectId)

    suspend fun ratedToTaken(objectId: Long) = gatewayNew.ratedToTaken(objectId)

    suspend fun getReceipt(objectId: Long) = gatewayNew.getReceipt(objectId)
}
