package io.dalnorio.rightcar.domain.models.map

import io.dalnorio.rightcar.domain.models.stations.StationItem

/**
 * A parking station as a marker on the map; the map hands it to its station click listener.
 */
data class StationMarkerItem(val stationInfo: StationItem)
