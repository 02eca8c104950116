package io.dalnorio.rightcar.data.repositories.local.db.setup

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.dalnorio.rightcar.domain.entities.setup.SetupDataEntity

/**
 * The setup last loaded from the server, one row.
 */
@Dao
interface SetupDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(setupDataEntity: SetupDataEntity)

    /**
     * Replaces the saved setup: the old row is removed before the new one is stored, in one
     * transaction.
     */
    @Transaction
    suspend fun insertSingleSetup(setupDataEntity: SetupDataEntity) {
        deleteSetup()
        insert(setupDataEntity)
    }

    @Query("DELETE FROM setup")
    suspend fun deleteSetup()

    @Query("SELECT * FROM setup LIMIT 1")
    suspend fun getSetup(): SetupDataEntity?
}
