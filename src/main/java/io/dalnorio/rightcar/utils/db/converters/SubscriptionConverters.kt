package io.dalnorio.rightcar.utils.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.dalnorio.rightcar.domain.entities.subscription.SubscriptionData
import java.lang.reflect.Type

/**
 * Stores the bought subscriptions as one JSON text column.
 */
class SubscriptionConverters {

    @TypeConverter
    fun fromStringToSubscriptionDataList(value: String?): List<SubscriptionData>? {
        // A null or empty string reads back as null, never as an empty list.
        return if (!value.isNullOrEmpty()) {
            val listType: Type = object : TypeToken<List<SubscriptionData>>() {}.type
            Gson().fromJson(value, listType)
        } else null
    }

    /**
     * Unlike the other list converters, an empty list is kept as "[]", so "none bought" stays
     * apart from "not loaded yet".
     */
    @TypeConverter
    fun fromSubscriptionDataListToString(list: List<SubscriptionData>?): String? =
        list?.let { Gson().toJson(it) }
}
