/*
 * Supplies the profile screen with data from two repositories. The locally stored profile comes
 * from Repository as LiveData, taken once at construction. Three suspend calls pass straight
 * through to ProfileRepository to get the remote profile and the registration setup for a level.
 */
package io.dalnorio.rightcar.presentation.fragments.profile.profile

import androidx.lifecycle.LiveData
import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.models.setup.rental.RegisterSetupV2
import io.dalnorio.rightcar.domain.profile.ProfileData
import javax.inject.Inject

class ProfileUseCase @Inject constructor(
    repository: Repository,
    private val profileRepository: ProfileRepository
) {

    /**
     * Read once when the use case is built, so every reader of this property gets the same
     * LiveData instance.
     */
    val localProfileLiveData: LiveData<ProfileDataEntity> = repository.getProfile()

    suspend fun loadProfile(): NetworkResultNew<ProfileData> {
        return profileRepository.getProfile()
    }

    suspend fun loadSetupRegistration(registrationLevel: String?): NetworkResultNew<RegisterSetupV2> {
        return profileRepository.getSetupRegistrationByLevel(registrationLevel)
    }

    suspend fun loadSetupRegistrationRequired(registrationLevel: String?): NetworkResultNew<RegisterSetupV2> {
        return profileRepository.getSetupRegistrationRequired(registrationLevel)
    }
}
