/*
 * Models the two kinds of free-vehicle map marker: a cluster holding several vehicle coordinate
 * entries, and a marker for a single vehicle. Both subclasses forward their id, position and
 * selection flag to the sealed base, which exposes them and substitutes a default position when
 * none is set. Each subclass supplies its own label.
 */
package io.dalnorio.rightcar.domain.models.inner.map

import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.extensions.map.LatLngNew
import kotlinx.parcelize.Parcelize

sealed class FreeMarker(
    private val id: Long,
    private val position: LatLngNew?,
    private val zIndexMy: Float? = null,
    private val isSelected: Boolean = false
) : Parcelable {

    val objectId
        get() = id

    fun isSelected(): Boolean = isSelected

    /**
     * A null position falls back to a default-constructed LatLngNew, so this property never
     * returns null.
     */
    val markerPosition: LatLngNew
        get() = position ?: LatLngNew()

    abstract val markerLabel: String?

    /**
     * Кластер (группировка) свободных авто.
     */
    @Parcelize
    data class FreeObjectsCluster(
        private val id: Long,
        private val position: LatLngNew?,
        private val isSelected: Boolean = false,
        private val objectsList: List<ObjectsFreeCoords>
    ) : FreeMarker(id, position, isSelected = isSelected), Parcelable {

        fun getObjectsList(): List<ObjectsFreeCoords> = objectsList

        val objectsCount
            get() = objectsList.size

        // Clusters show no label; the Nothing? type narrows the base property, so the value is
        // always null.
        override val markerLabel: Nothing?
            get() = null
    }

    /**
     * Маркер отдельно стоящего свободного авто.
     */
    @Parcelize
    data class FreeObjectsMarker(
        private val id: Long,
        private val position: LatLngNew?,
        private val isSelected: Boolean = false,
        private val objectsFreeCoords: ObjectsFreeCoords
    ) : FreeMarker(id, position, isSelected = isSelected), Parcelable {

        val objectInfo
            get() = objectsFreeCoords

        override val markerLabel: String?
            get() = objectsFreeCoords.markerLabel
    }
}
