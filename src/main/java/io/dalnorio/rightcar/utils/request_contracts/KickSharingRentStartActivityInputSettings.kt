/*
 * Wraps the object info used to start a kick-sharing rent.
 */
package io.dalnorio.rightcar.utils.request_contracts

import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo

data class KickSharingRentStartActivityInputSettings(
    val objectInfo: ObjectInfo
)
