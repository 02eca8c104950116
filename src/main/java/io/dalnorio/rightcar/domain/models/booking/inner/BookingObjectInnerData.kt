/*
 * Describes one bookable object with its identity, optional model, position, address and card
 * parameters, and is Parcelable so it can be passed between Android components. Image, capacity
 * and sub-type data are read from the model on every access. Without a model these reads give
 * null, an empty link or only the number label.
 */
package io.dalnorio.rightcar.domain.models.booking.inner

import android.os.Parcelable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.inner.gallery.AnyImageInfo
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelParameterInfo
import io.dalnorio.rightcar.domain.models.objects.utils.ObjectCardParameterData
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.utils.StringInner
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingObjectInnerData(
        val id: String,
        val name: String,
        val number: String,
        val type: String,
        private val model: Model?,
        private val position: LatLngNew?,
        val address: String?,
        private val parameters: List<ObjectCardParameterData>?,
        private val isSelected: Boolean = false
) : Parcelable {
    // Falls back to a default position when none is set
    fun getPosition(): LatLngNew = position ?: LatLngNew()

    /**
     * Unlike getPosition, this returns null when no position was given, so callers can tell a
     * missing position from the default one.
     */
    fun getNullablePosition(): LatLngNew? = position

    fun isSelected(): Boolean = isSelected

    val modelCapacity: ModelParameterInfo?
        get() = model?.capacityParam

    val modelImageLink: String?
        get() = model?.imageLink

    val galleryImages: List<AnyImageInfo>?
        get() = model?.getImages()?.map { serverImageInfo -> serverImageInfo.toAnyImageInfo() }

    val galleryLabels: List<StringInner>
        get() {
            // The list is rebuilt on every read. The number label is added first, and a capacity
            // plural is then put at index 0. For a capacity of "4" the result is the plural for 4,
            // followed by the number.
            val list = mutableListOf<StringInner>()

            list.add(StringInner.createSimpleText(number))
            // A capacity that does not parse as an integer is skipped, leaving only the number
            // label.
            model?.capacityParam?.value?.let { value ->
                value.toIntOrNull()?.let { number ->
                    list.add(0, StringInner.createPluralStringRes(
                            R.plurals.booking_capacity_plural,
                            number, value))
                }
            }
            return list
        }

    val subType: String?
        get() = model?.getSubType()

    /**
     * This falls back to an empty string instead of null when there is no model.
     */
    val imgLink: String
        get() = model?.imageLink ?: ""

    /**
     * This is recomputed on each read from the stored parameters and the object number.
     */
    val objectCardParameters: List<ObjectCardParameterData>?
        get() = ObjectCardParameterData.prepareParametersForShow(parameters, number)
}
