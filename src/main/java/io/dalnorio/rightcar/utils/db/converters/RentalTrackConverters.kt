package io.dalnorio.rightcar.utils.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.dalnorio.rightcar.domain.entities.rental.TrackInfo
import java.lang.reflect.Type

/**
 * Stores a rental's track list as one JSON text column.
 */
class RentalTrackConverters {

    @TypeConverter
    fun fromStringToDoubleListOfTrackInfo(value: String?): List<TrackInfo>? {
        // A null or empty string reads back as null, never as an empty list.
        return if (!value.isNullOrEmpty()) {
            val listType: Type = object : TypeToken<List<TrackInfo>>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    @TypeConverter
    fun fromListOfTrackInfoToString(tracks: List<TrackInfo>?): String? {
        // An empty list is stored as null, the same as in Converters.
        return if (tracks.isNullOrEmpty()) null else Gson().toJson(tracks)
    }
}
