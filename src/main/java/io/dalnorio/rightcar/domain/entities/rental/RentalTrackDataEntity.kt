package io.dalnorio.rightcar.domain.entities.rental

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The track of a rental saved in the rental_track table, with the UTC time it was saved.
 */
@Entity(tableName = "rental_track")
data class RentalTrackDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "rental_id")
    val rentalId: String,
    @ColumnInfo(name = "saved_time_utc")
    val timeForSaveUtc: String,
    val tracks: List<TrackInfo>?
)
