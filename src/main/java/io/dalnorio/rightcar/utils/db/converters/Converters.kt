/*
 * Room type converters that store lists of VehicleInfo and RegistrationLevelData as JSON text
 * through Gson. Each read converter is paired with a write converter, so a column written by one
 * is read back by the other.
 */
package io.dalnorio.rightcar.utils.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.dalnorio.rightcar.domain.models.VehicleInfo
import io.dalnorio.rightcar.domain.profile.RegistrationLevelData
import java.lang.reflect.Type

class Converters {

    @TypeConverter
    fun fromStringToVehicleInfoList(value: String?): List<VehicleInfo>? {
        // Null and empty text both read back as null, never as an empty list.
        return if (!value.isNullOrEmpty()) {
            val listType: Type = object : TypeToken<List<VehicleInfo>>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    @TypeConverter
    fun fromVehicleInfoListToString(listOfFields: List<VehicleInfo>?): String? {
        // An empty list is stored as null, so it reads back as null rather than as an empty list.
        return if (listOfFields == null || listOfFields.isEmpty())
            null
        else
            with(Gson()) { toJson(listOfFields) }
    }

    @TypeConverter
    fun fromStringToRegistrationLevelList(value: String?): List<RegistrationLevelData>? {
        return if (!value.isNullOrEmpty()) {
            // The named TypeToken subclass keeps the element type that generic erasure would
            // otherwise lose.
            val listType: Type = RegistrationLevelListTypeToken().type
            Gson().fromJson(value, listType)
        } else null
    }

    @TypeConverter
    fun fromRegistrationLevelListToString(list: List<RegistrationLevelData>?): String? {
        return if (list == null || list.isEmpty())
            null
        else
            with(Gson()) { toJson(list) }
    }
}
