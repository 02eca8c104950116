package io.dalnorio.rightcar.domain.models.history.push_notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.extensions.TimeExtensions

/**
 * One push notification of the history, with the fields a data push dialog is built from
 * (title, message, button, image, type).
 */
data class PushNotificationItemData(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("date")
    private val date: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("button")
    val button: String? = null,
    @Expose
    @SerializedName("image")
    val image: String? = null,
    @Expose
    @SerializedName("type")
    val type: Int? = null
) {

    val dateAndTimeValue: String
        get() = TimeExtensions.getDayAndMonthAndYearWithHoursAndMinutes(date.orEmpty())

    val separatorName: String
        get() = TimeExtensions.getMonthNameForRentalSeparators(date.orEmpty())
}
