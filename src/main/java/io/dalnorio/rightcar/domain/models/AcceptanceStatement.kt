package io.dalnorio.rightcar.domain.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The act (acceptance statement) of a rental: its title and its text, shown in the reader screen.
 */
@Parcelize
data class AcceptanceStatement(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("content")
    val content: String? = null
) : Parcelable {

    /**
     * True when either part is missing or blank, so there is nothing worth opening.
     */
    fun isTitleOrTextEmpty(): Boolean = title.isNullOrBlank() || content.isNullOrBlank()
}
