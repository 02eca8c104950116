package io.dalnorio.rightcar.utils.request_contracts

import io.dalnorio.rightcar.extensions.map.LatLngNew

/**
 * One input object for the camera contract. The fields go to the camera screen in order: picture
 * name, request code, selfie mode, gesture picture link, file size limit (width) and the user's
 * position (height); the last three may be null.
 */
data class CameraActivityInputSettings(
    val photoName: String,
    val innerPosition: Int,
    val isItSelfie: Boolean,
    val isItSelfieGesture: String?,
    val width: String?,
    val height: LatLngNew?
)
