package io.dalnorio.rightcar.data.repositories

import androidx.lifecycle.LiveData
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.entities.setup.SetupAttestationCaptcha
import io.dalnorio.rightcar.domain.entities.setup.SetupRegistration
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalFeedback
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalRate

/**
 * The locally cached profile and setup, and signing out.
 */
interface Repository {

    /**
     * Follows the cached profile; holds null while none is cached.
     */
    fun getProfile(): LiveData<ProfileDataEntity>

    /**
     * Removes the cached profile. Blocks, so it must run off the main thread.
     */
    fun deleteProfile()

    /**
     * Removes the cached profile and the token; true when no token is left.
     */
    suspend fun clearAuth(): Boolean

    suspend fun logout()

    suspend fun isProfileHasCard(): Boolean

    suspend fun getProfileSync(): ProfileDataEntity?

    suspend fun updateProfileRegion(title: String, key: String, lat: Double, lon: Double)

    /**
     * Null while no setup is saved.
     */
    suspend fun getSetupCaptcha(): SetupAttestationCaptcha?

    /**
     * An empty registration block while no setup is saved.
     */
    suspend fun getSetupRegistration(): SetupRegistration

    /**
     * An empty rate block while no setup is saved.
     */
    suspend fun getSetupRentalRate(): SetupRentalRate

    suspend fun getSetupRentalFeedbackEnabled(): Boolean

    /**
     * An empty feedback block while no setup is saved.
     */
    suspend fun getSetupRentalFeedback(): SetupRentalFeedback
}
