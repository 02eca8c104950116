package io.dalnorio.rightcar.data.repositories.local.db.profile

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import io.dalnorio.rightcar.domain.entities.ProfileDataEntity

/**
 * The cached profile. The table holds one row, so the updates below change every row. All calls
 * but isProfileHasCard block and must run off the main thread.
 */
@Dao
interface ProfileDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dataEntity: ProfileDataEntity)

    @Update
    fun updateProfile(dataEntity: ProfileDataEntity)

    /**
     * Replaces the cached profile: the old row is removed before the new one is stored, in one
     * transaction.
     */
    @Transaction
    fun insertSingleProfile(dataEntity: ProfileDataEntity) {
        deleteProfile()
        insert(dataEntity)
    }

    @Query("DELETE FROM profile")
    fun deleteProfile()

    @Query("UPDATE profile SET email =:email")
    fun updateProfileEmail(email: String)

    @Query("UPDATE profile SET regionTitle = :title, regionCode = :key, regionLat = :lat, regionLon = :lon")
    fun updateProfileRegion(title: String, key: String, lat: Double, lon: Double)

    @Query("UPDATE profile SET documents = :registered")
    fun makeProfileRegistered(registered: Boolean)

    @Query("SELECT * FROM profile")
    fun getProfile(): LiveData<ProfileDataEntity>

    @Query("SELECT * FROM profile")
    fun getProfileSync(): ProfileDataEntity?

    @Query("SELECT hasCard FROM profile")
    suspend fun isProfileHasCard(): Boolean
}
