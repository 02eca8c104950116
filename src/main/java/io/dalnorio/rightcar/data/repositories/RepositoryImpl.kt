/*
 * Serves the profile and setup rows from Room as the app's single instance. Profile reads that
 * return data, the region update and clearAuth switch to the IO dispatcher. getProfile relies on
 * Room's LiveData, deleteProfile runs on its caller's thread, and the setup getters and
 * isProfileHasCard run in the caller's coroutine context. clearAuth removes the profile through
 * the DAO and the token through PreferencesHelper, and logout simply calls it.
 */
package io.dalnorio.rightcar.data.repositories

import androidx.lifecycle.LiveData
import io.dalnorio.rightcar.data.repositories.local.db.AppRoomDatabase
import io.dalnorio.rightcar.data.repositories.local.db.profile.ProfileDAO
import io.dalnorio.rightcar.data.repositories.local.db.setup.SetupDAO
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.domain.entities.ProfileDataEntity
import io.dalnorio.rightcar.domain.entities.setup.SetupAttestationCaptcha
import io.dalnorio.rightcar.domain.entities.setup.SetupRegistration
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalFeedback
import io.dalnorio.rightcar.domain.entities.setup.SetupRentalRate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads and changes the profile and setup cached in Room. The suspend calls move the blocking
 * profile queries to the IO dispatcher, so they may be called from the main thread.
 */
@Singleton
class RepositoryImpl @Inject constructor(
    appRoomDatabase: AppRoomDatabase,
    private val preferencesHelper: PreferencesHelper,
) : Repository {

    /**
     * Both DAOs are taken once from the database when the instance is built.
     */
    private val profileDao: ProfileDAO = appRoomDatabase.profileDao()
    private val setupDao: SetupDAO = appRoomDatabase.setupDao()

    /**
     * Room runs the query for this LiveData in the background and pushes every change of the
     * profile table.
     */
    override fun getProfile(): LiveData<ProfileDataEntity> = profileDao.getProfile()

    override fun deleteProfile() {
        profileDao.deleteProfile()
    }

    /**
     * The profile is removed first, then the token.
     */
    override suspend fun clearAuth(): Boolean = withContext(Dispatchers.IO) {
        profileDao.deleteProfile()
        preferencesHelper.clearToken()
        // Reads the auth state after clearToken, so the result is true only when the token is
        // gone.
        !preferencesHelper.isAuth
    }

    override suspend fun logout() {
        // The Boolean from clearAuth is discarded.
        clearAuth()
    }

    /**
     * Unlike getProfileSync, this call does not switch dispatcher.
     */
    override suspend fun isProfileHasCard(): Boolean = profileDao.isProfileHasCard()

    override suspend fun getProfileSync(): ProfileDataEntity? = withContext(Dispatchers.IO) {
        profileDao.getProfileSync()
    }

    override suspend fun updateProfileRegion(title: String, key: String, lat: Double, lon: Double) {
        withContext(Dispatchers.IO) {
            profileDao.updateProfileRegion(title, key, lat, lon)
        }
    }

    /**
     * The result is null when no setup row exists. Otherwise it copies the attestation flag and
     * the captcha value.
     */
    override suspend fun getSetupCaptcha(): SetupAttestationCaptcha? =
        setupDao.getSetup()?.let { setup ->
            SetupAttestationCaptcha(
                isAttestationEnabled = setup.isAttestationNeed,
                setupCaptcha = setup.captchaValue
            )
        }

    /**
     * The getters below fall back to a default-constructed block when there is no row or the block
     * inside it is null.
     */
    override suspend fun getSetupRegistration(): SetupRegistration =
        setupDao.getSetup()?.registration ?: SetupRegistration()

    override suspend fun getSetupRentalRate(): SetupRentalRate =
        setupDao.getSetup()?.rentalsRate ?: SetupRentalRate()

    /**
     * False when there is no setup or it has no feedback block.
     */
    override suspend fun getSetupRentalFeedbackEnabled(): Boolean =
        setupDao.getSetup()?.rentalsFeedback?.isEnabled ?: false

    override suspend fun getSetupRentalFeedback(): SetupRentalFeedback =
        setupDao.getSetup()?.rentalsFeedback ?: SetupRentalFeedback()
}
