/*
 * Pairs a selected id with an optional, default-null list of rented ObjectInfo entries.
 */
package io.dalnorio.rightcar.domain.models.inner

import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo

data class RentedObjectsForMap(
        val selectedObjectId: Long,
        val rentedObjectsList: List<ObjectInfo>? = null
)
