/*
 * Builds a StationObjectsViewModel for one station. Dagger generates Factory, whose create binds
 * the station data to a new factory instance, and getViewModel constructs the model from that
 * data.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.station_info.objects

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.domain.models.stations.StationInnerCommonData
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

/**
 * The station data is supplied at creation time by the sheet.
 */
class StationObjectsViewModelFactory @AssistedInject constructor(
    @Assisted val stationInnerCommonData: StationInnerCommonData,
) : BaseViewModelFactory<StationObjectsViewModel>() {

    @AssistedFactory
    interface Factory {
        fun create(stationInnerCommonData: StationInnerCommonData): StationObjectsViewModelFactory
    }

    /**
     * Each call constructs a fresh model over the same station data.
     */
    override fun getViewModel() = StationObjectsViewModel(stationInnerCommonData)
}
