/*
 * Applies one-time visibility requests from the map screen's intents state to two buttons, and
 * right after each one asks the rent view model to clear that request.
 */
package io.dalnorio.rightcar.presentation.fragments.map.multi_rent_kick

import io.dalnorio.rightcar.presentation.ui_states.MapScreenIntentsUiState
import io.dalnorio.rightcar.extensions.changeVisibility
import kotlinx.coroutines.flow.FlowCollector

class MapMultiIntentsCollector(
    private val fragment: MapMultiFragment
) : FlowCollector<MapScreenIntentsUiState> {

    override suspend fun emit(value: MapScreenIntentsUiState) {
        // A null field means there is no request for this button; the two fields are checked
        // separately, so one emission can change both buttons.
        value.changeVisibilityForBackToMyRentsIntent?.let {
            fragment.binding.statesManagerButton.changeVisibility(it)
            fragment.mainRentViewModel.clearChangeVisibilityButtonBackToMyRents()
        }

        value.changeVisibilityForScanByQrIntent?.let {
            fragment.binding.mapBtnFindQr.changeVisibility(it)
            fragment.mainRentViewModel.clearChangeVisibilityButtonSearchByQrIntent()
        }
    }
}
