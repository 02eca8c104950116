/*
 * Collects the data calls for the registration flow behind one injectable class. Each suspend
 * method forwards straight to one of three injected sources and returns that source's result
 * unchanged. No state is kept between calls, so they can run in any order.
 */
package io.dalnorio.rightcar.presentation.fragments.registration.complex

import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.entities.setup.SetupRegistration
import io.dalnorio.rightcar.domain.models.RegResultMessage
import io.dalnorio.rightcar.domain.models.region.Regions
import io.dalnorio.rightcar.domain.profile.ProfileData
import javax.inject.Inject

class RegistrationUseCase @Inject constructor(
    private val gatewayNew: GatewayNew,
    private val repository: Repository,
    private val profileRepository: ProfileRepository
) {
    suspend fun getProfileSync(): ProfileDataEntity? = repository.getProfileSync()

    suspend fun getLocalSetupRegistration(): SetupRegistration = repository.getSetupRegistration()

    suspend fun loadProfile(): NetworkResultNew<ProfileData> = profileRepository.getProfile()

    suspend fun loadRegions(): NetworkResultNew<Regions> = gatewayNew.getRegions()

    /**
     * Passes the field map, the image map and both flags through unchanged. Any outcome of the
     * upload comes back inside the returned NetworkResultNew rather than as an exception raised
     * here.
     */
    suspend fun sendDocumentsNew(
        fields: Map<String, String>,
        images: Map<String, String>,
        registrationLevel: String,
        isDocumentsRequired: Boolean
    ): NetworkResultNew<RegResultMessage> {
        return profileRepository.sendDocumentsNew(fields, images, registrationLevel, isDocumentsRequired)
    }
}
