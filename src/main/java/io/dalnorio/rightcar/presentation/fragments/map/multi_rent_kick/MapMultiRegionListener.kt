/*
 * Callback object that passes each region it receives to the map buttons view model, with false as
 * the second argument.
 */
package io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick

import io.dalnorio.rightcar.domain.models.region.Region

class MapMultiRegionListener(
    private val fragment: MapMultiFragment
) : (Region) -> Unit {

    override fun invoke(region: Region) {
        fragment.mapButtonsViewModel.changeRegion(region, false)
    }
}
