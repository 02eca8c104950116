package io.dalnorio.rightcar.data.repositories.local.db.rental

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.dalnorio.rightcar.domain.entities.rental.RentalTrackDataEntity
import io.dalnorio.rightcar.domain.entities.rental.TrackInfo

/**
 * Saved tracks of rentals, one row a rental id.
 */
@Dao
interface RentalTrackDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(rentalTrackDataEntity: RentalTrackDataEntity)

    /**
     * Keeps one row a rental: a rental already saved gets the new track and save time, another
     * one is inserted.
     */
    @Transaction
    suspend fun insertSingleRentalTrack(track: RentalTrackDataEntity) {
        if (getRentalTrackByRentalIdSync(track.rentalId) == null) {
            insert(track)
        } else {
            updateRentalTrackPolyline(track.rentalId, track.timeForSaveUtc, track.tracks ?: emptyList())
        }
    }

    @Query("UPDATE rental_track SET tracks =:polyline, saved_time_utc =:lastTimeUtc WHERE rental_id = :rentalId")
    suspend fun updateRentalTrackPolyline(rentalId: String, lastTimeUtc: String, polyline: List<TrackInfo>)

    @Query("SELECT * FROM rental_track WHERE rental_id = :rentalId")
    suspend fun getRentalTrackByRentalIdSync(rentalId: String): RentalTrackDataEntity?
}
