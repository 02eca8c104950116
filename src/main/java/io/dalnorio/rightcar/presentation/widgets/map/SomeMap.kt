// The map of MapViewImpl, the stand-in for the map SDK (no map SDK exists here): its state is kept
// for real, its markers are shown as plain views by MapViewImpl; tiles, shapes and routes are not
// drawn.
package io.dalnorio.rightcar.presentation.widgets.map

import android.app.Activity
import android.content.Context
import io.dalnorio.rightcar.domain.models.geofence.GeofenceItem
import io.dalnorio.rightcar.domain.models.inner.RentedObjectForMap
import io.dalnorio.rightcar.domain.models.inner.RentedObjectsForMap
import io.dalnorio.rightcar.domain.models.inner.SelectedObjectForMap
import io.dalnorio.rightcar.domain.models.inner.map.FreeMarker
import io.dalnorio.rightcar.domain.models.map.FreeMarkerItem
import io.dalnorio.rightcar.domain.models.map.GeofenceMarkerItem
import io.dalnorio.rightcar.domain.models.map.StationMarkerItem
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.stations.StationItem
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.utils.map.ObjectsMapper.toFreeObjectsMarker
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The map a MapViewImpl hands to getMapAsync. It keeps the camera (Web Mercator, zoom 2..21), the
 * free objects' markers grouped into clusters by the current zoom, the common geofences (the
 * parking ones can be hidden), the stations, the selected object (marker, route, geofences), the
 * rented objects, a past rental's track, the user's location and the click listeners. Geofences of
 * shape type "marker" are markers; the other shapes, the route and the track are kept, not drawn.
 *
 * A marker tap goes to its listener; when that returns false (or there is none) the map does what
 * the SDK does by default: centers the camera on the marker and opens its info window, if it has
 * title or text, whose tap goes to showInfoWindow. A tap beside the markers closes the info window
 * and goes to the map click listener.
 */
class SomeMap internal constructor(private val mapView: MapViewImpl) {

    internal var target = LatLngNew()
        private set
    internal var zoom = MIN_ZOOM
        private set

    private var freeMarkers: List<FreeMarker> = emptyList()
    private var commonGeofences: List<GeofenceItem> = emptyList()
    private var stations: List<StationItem> = emptyList()
    private var isParkingZonesVisible = true

    private var selectedObject: SelectedObjectForMap? = null
    private var isSelectedMarkerDrawn = false

    private var rentedObjects: List<ObjectInfo> = emptyList()
    private var selectedRentedObjectId: Long? = null

    internal var rentalTrack: List<LatLngNew> = emptyList()
        private set

    internal var isMyLocationEnabled = false
        private set
    internal var myLocation: LatLngNew? = null
        private set

    private var onMarkerObjectClick: ((FreeMarkerItem) -> Boolean)? = null
    private var onMarkerGeofenceClick: ((GeofenceMarkerItem) -> Boolean)? = null
    private var onMarkerStationClick: ((StationMarkerItem) -> Boolean)? = null
    private var showInfoWindow: ((String, String) -> Unit)? = null
    private var onMapClick: (() -> Unit)? = null

    /**
     * Puts the camera at defaultLocation with the given zoom. The other options (controls,
     * gestures, compass, offline tiles, dark style) belong to the renderer this stand-in replaces.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setUiSettings(
        context: Context,
        isZoomControlsEnabled: Boolean = false,
        isZoomGesturesEnabled: Boolean = true,
        isCompassEnabled: Boolean = false,
        isRotateGesturesEnabled: Boolean = false,
        isTiltGesturesEnabled: Boolean = false,
        isMapOfflineEnable: Boolean = false,
        isMapDarkThemeOn: Boolean = false,
        zoom: Float,
        defaultLocation: LatLngNew
    ) {
        setCamera(defaultLocation, zoom)
    }

    /**
     * Sets the marker click listeners (each returns true when it consumed the tap) and the info
     * window tap listener, which gets the window's title and text.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setClusterManagers(
        context: Context,
        onMarkerObjectClick: (FreeMarkerItem) -> Boolean,
        onMarkerGeofenceClick: ((GeofenceMarkerItem) -> Boolean)? = null,
        onMarkerStationClick: ((StationMarkerItem) -> Boolean)? = null,
        showInfoWindow: ((String, String) -> Unit)? = null
    ) {
        this.onMarkerObjectClick = onMarkerObjectClick
        this.onMarkerGeofenceClick = onMarkerGeofenceClick
        this.onMarkerStationClick = onMarkerStationClick
        this.showInfoWindow = showInfoWindow
    }

    /**
     * The my-location layer; the caller passes whether location permission is granted.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setIsMyLocationEnabled(isLocationCheckPermissionsNeeded: Boolean, activity: Activity) {
        isMyLocationEnabled = isLocationCheckPermissionsNeeded
    }

    fun setOnMapClickListener(onMapClick: () -> Unit) {
        this.onMapClick = onMapClick
    }

    fun updateFreeObjectsInCluster(freeMarkers: List<FreeMarker>) {
        this.freeMarkers = freeMarkers
        redraw()
    }

    fun updateCommonGeofences(geofences: List<GeofenceItem>) {
        commonGeofences = geofences
        redraw()
    }

    fun updateStationMarkers(stationsList: List<StationItem>) {
        stations = stationsList
        redraw()
    }

    /**
     * Shows the selected object (its marker only if isNeedDrawMarker), keeps its route and draws
     * its geofences, and centers the camera on it; null clears the selection.
     */
    fun updateMapStateForSelectedObject(
        selectedObjectInfoForMap: SelectedObjectForMap?,
        isNeedDrawMarker: Boolean
    ) {
        selectedObject = selectedObjectInfoForMap
        isSelectedMarkerDrawn = isNeedDrawMarker
        if (selectedObjectInfoForMap != null) {
            setCamera(selectedObjectInfoForMap.objectCoordinates, zoom)
        } else {
            redraw()
        }
    }

    /**
     * The car-sharing rented object; an empty holder clears it.
     */
    fun updateMapStateForRentedObject(rentedObjectForMap: RentedObjectForMap) {
        rentedObjects = listOfNotNull(rentedObjectForMap.rentedObject)
        selectedRentedObjectId = rentedObjectForMap.rentedObject?.id
        redraw()
    }

    /**
     * The kick-sharing rented objects, the active one shown selected; null clears them.
     */
    fun updateMapStateForRentedObjects(rentedObjectsForMap: RentedObjectsForMap?) {
        rentedObjects = rentedObjectsForMap?.rentedObjectsList.orEmpty()
        selectedRentedObjectId = rentedObjectsForMap?.selectedObjectId
        redraw()
    }

    /**
     * The driven track of a past rental, kept as the other shapes (not drawn); the camera centers on it.
     */
    fun updateRentalTrack(track: List<LatLngNew>) {
        rentalTrack = track
        if (track.isNotEmpty()) setCamera(SomeLatLngBoundsImpl().forLocations(track).center, zoom)
    }

    /**
     * Shows or hides the parking geofences.
     */
    fun updateParkingMapZonesVisible(isVisible: Boolean) {
        isParkingZonesVisible = isVisible
        redraw()
    }

    /**
     * The user's location; the camera moves to it when isMoveCamera.
     */
    fun initMyLocation(latitude: Double, longitude: Double, isMoveCamera: Boolean) {
        val location = LatLngNew(latitude, longitude)
        myLocation = location
        if (isMoveCamera) {
            setCamera(location, zoom)
        }
    }

    fun zoomIn() {
        setCamera(target, zoom + 1)
    }

    fun zoomOut() {
        setCamera(target, zoom - 1)
    }

    /**
     * A box is fitted by the largest zoom that shows it whole inside the given size less the
     * padding; with no room (size not laid out yet) only the center moves.
     */
    fun moveCamera(cameraUpdate: SomeCameraUpdate) {
        val bounds = cameraUpdate.bounds
        if (bounds != null) {
            setCamera(
                bounds.center,
                zoomToFit(
                    bounds,
                    cameraUpdate.width - 2 * cameraUpdate.paddingPx,
                    cameraUpdate.height - 2 * cameraUpdate.paddingPx
                )
            )
        } else {
            setCamera(cameraUpdate.target ?: target, cameraUpdate.zoom ?: zoom)
        }
    }

    //region == Drawing surface ==

    internal fun onMarkerTap(marker: MapViewImpl.Marker) {
        if (marker.onClick()) return
        setCamera(marker.position, zoom)
        marker.infoWindow?.let { (title, text) ->
            mapView.showInfoWindow(marker.position, title) { showInfoWindow?.invoke(title, text) }
        }
    }

    internal fun onMapTap() {
        mapView.hideInfoWindow()
        onMapClick?.invoke()
    }

    /**
     * The marker's point in the view's pixels, the camera target being the view's center.
     */
    internal fun toScreenPoint(position: LatLngNew, width: Int, height: Int): Pair<Int, Int> {
        val worldSize = worldSize(zoom)
        val (x, y) = worldPoint(position, worldSize)
        val (centerX, centerY) = worldPoint(target, worldSize)
        return Pair(
            (x - centerX + width / 2.0).roundToInt(),
            (y - centerY + height / 2.0).roundToInt()
        )
    }

    private fun setCamera(newTarget: LatLngNew, newZoom: Float) {
        target = newTarget
        zoom = newZoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        redraw()
    }

    private fun redraw() {
        val markers = mutableListOf<MapViewImpl.Marker>()

        clusterByZoom(freeMarkers).forEach { freeMarker ->
            val item = FreeMarkerItem(freeMarker)
            markers += MapViewImpl.Marker(
                freeMarker.markerPosition,
                freeMarkerLabel(freeMarker),
                freeMarker.isSelected(),
                null
            ) { onMarkerObjectClick?.invoke(item) ?: false }
        }

        (commonGeofences + selectedObject?.objectGeofences.orEmpty())
            .filter { it.isMarker() && (isParkingZonesVisible || !it.isGeoFenceParking()) }
            .forEach { geofence ->
                val item = GeofenceMarkerItem(geofence)
                markers += MapViewImpl.Marker(
                    geofence.getPositionOfMarker(),
                    geofence.getGeofenceTitle().orEmpty().ifBlank { geofence.getLabelTitle() },
                    false,
                    geofence.getWindowInfoTexts()
                ) { onMarkerGeofenceClick?.invoke(item) ?: false }
            }

        stations.forEach { station ->
            val position = station.positionOfStation ?: return@forEach
            val item = StationMarkerItem(station)
            markers += MapViewImpl.Marker(
                position,
                station.stationName,
                station.isItObjectStation,
                Pair(station.stationName, station.description)
                    .takeIf { station.stationName.isNotBlank() || station.description.isNotBlank() }
            ) { onMarkerStationClick?.invoke(item) ?: false }
        }

        rentedObjects.forEach { rented ->
            markers += MapViewImpl.Marker(
                rented.location,
                rented.number.orEmpty().ifBlank { rented.type.orEmpty() },
                rented.id == selectedRentedObjectId,
                null
            ) { false }
        }

        selectedObject?.takeIf { isSelectedMarkerDrawn }?.let { selected ->
            val freeCoords = selected.objectsFreeCoords
            markers += MapViewImpl.Marker(
                selected.objectCoordinates,
                freeCoords?.let { objectLabel(it.markerLabel, it.name, it.type) }.orEmpty(),
                true,
                null
            ) {
                freeCoords?.let {
                    onMarkerObjectClick?.invoke(FreeMarkerItem(it.toFreeObjectsMarker()))
                } ?: false
            }
        }

        mapView.showMarkers(markers)
    }

    /**
     * Free markers (selected ones aside) whose points fall in one square of CLUSTER_CELL_DP at the
     * current zoom become one cluster at their mean point holding all their objects.
     */
    private fun clusterByZoom(markers: List<FreeMarker>): List<FreeMarker> {
        val worldSize = worldSize(zoom)
        val cellPx = CLUSTER_CELL_DP * mapView.resources.displayMetrics.density
        var clusterId = 0L
        return markers
            .groupBy { marker ->
                if (marker.isSelected()) {
                    marker
                } else {
                    val (x, y) = worldPoint(marker.markerPosition, worldSize)
                    Pair(floor(x / cellPx), floor(y / cellPx))
                }
            }
            .values
            .map { group ->
                if (group.size == 1) {
                    group.first()
                } else {
                    FreeMarker.FreeObjectsCluster(
                        id = clusterId++,
                        position = LatLngNew(
                            group.map { it.markerPosition.latitude }.average(),
                            group.map { it.markerPosition.longitude }.average()
                        ),
                        objectsList = group.flatMap {
                            when (it) {
                                is FreeMarker.FreeObjectsMarker -> listOf(it.objectInfo)
                                is FreeMarker.FreeObjectsCluster -> it.getObjectsList()
                            }
                        }
                    )
                }
            }
    }

    private fun freeMarkerLabel(freeMarker: FreeMarker): String = when (freeMarker) {
        is FreeMarker.FreeObjectsMarker -> freeMarker.objectInfo.let {
            objectLabel(it.markerLabel, it.name, it.type)
        }
        is FreeMarker.FreeObjectsCluster -> freeMarker.objectsCount.toString()
    }

    private fun objectLabel(label: String, name: String?, type: String?): String =
        label.ifBlank { name.orEmpty().ifBlank { type.orEmpty() } }

    private fun zoomToFit(bounds: SomeLatLngBoundsImpl, widthPx: Int, heightPx: Int): Float {
        if (widthPx <= 0 || heightPx <= 0) return zoom
        val zeroZoomWorldSize = worldSize(0f)
        val (x1, y1) = worldPoint(bounds.southwest, zeroZoomWorldSize)
        val (x2, y2) = worldPoint(bounds.northeast, zeroZoomWorldSize)
        val scaleX = widthPx / abs(x2 - x1)
        val scaleY = heightPx / abs(y2 - y1)
        // One point (spans 0) gives an infinite scale, that is the largest zoom.
        return log2(min(scaleX, scaleY)).toFloat().coerceAtMost(MAX_ZOOM)
    }

    private fun worldSize(zoom: Float): Double =
        TILE_SIZE_DP * mapView.resources.displayMetrics.density * 2.0.pow(zoom.toDouble())

    private fun worldPoint(position: LatLngNew, worldSize: Double): Pair<Double, Double> {
        val sinLatitude = sin(Math.toRadians(position.latitude)).coerceIn(-MAX_SIN, MAX_SIN)
        val x = (position.longitude + 180.0) / 360.0 * worldSize
        val y = (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)) * worldSize
        return Pair(x, y)
    }
    //endregion

    private companion object {
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
        const val TILE_SIZE_DP = 256.0
        const val CLUSTER_CELL_DP = 64.0
        const val MAX_SIN = 0.9999
    }
}
