/*
 * Wraps one optional ObjectInfo for map display, null when absent.
 */
package io.dalnorio.rightcar.domain.models.inner

import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo

data class RentedObjectForMap(
        val rentedObject: ObjectInfo? = null
)
