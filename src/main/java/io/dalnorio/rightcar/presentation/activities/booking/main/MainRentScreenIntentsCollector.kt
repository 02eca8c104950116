package io.dalnorio.rightcar.presentation.activities.booking.main

import io.dalnorio.rightcar.presentation.ui_states.MainRentScreenIntentsUiState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the booking host's one-shot intents: an open-menu intent opens the drawer and is
 * cleared once handled.
 */
class MainRentScreenIntentsCollector(
    private val activity: BookingActivity,
) : FlowCollector<MainRentScreenIntentsUiState> {

    override suspend fun emit(value: MainRentScreenIntentsUiState) {
        if (value.openDriverNavigationIntent == true) {
            activity.openDrawer()
            activity.viewModel.clearOpenDriverIntent()
        }
    }
}
