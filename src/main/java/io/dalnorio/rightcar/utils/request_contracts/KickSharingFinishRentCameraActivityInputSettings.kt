/*
 * Input for a kick-sharing finish-rent camera screen; the user's location may be null.
 */
package io.dalnorio.rightcar.utils.request_contracts

import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.extensions.map.LatLngNew

data class KickSharingFinishRentCameraActivityInputSettings(
    val pictureName: String,
    val requestCode: Int,
    val objectInfo: ObjectInfo,
    val userLatLng: LatLngNew?
)
