/*
 * Wraps the list of free vehicles under the JSON key objects inside a Message; the list is null
 * when absent.
 */
package io.dalnorio.rightcar.domain.models.objects.free

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.dalnorio.rightcar.domain.models.Message
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObjectsFreeCoordsData(@Expose @SerializedName("objects") val objects: List<ObjectsFreeCoords>?) : Message() {
}
