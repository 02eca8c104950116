package io.dalnorio.rightcar.domain.models.reserve

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Seconds a rental has spent in each state so far: reserved, in inspection (rate) and taken.
 */
@Parcelize
data class Time(
    @Expose
    @SerializedName("reserve")
    private val reserve: Long? = null,
    @Expose
    @SerializedName("rate")
    private val rate: Long? = null,
    @Expose
    @SerializedName("taken")
    private val taken: Long? = null
) : Parcelable {

    fun getReserve(): Long? = reserve

    fun getRate(): Long? = rate

    fun getTaken(): Long? = taken
}
