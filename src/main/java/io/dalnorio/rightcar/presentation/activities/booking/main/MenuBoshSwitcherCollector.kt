package io.dalnorio.rightcar.presentation.activities.booking.main

import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the sharing/booking switcher in the booking host's drawer header and sets its state.
 */
class MenuBoshSwitcherCollector(
    private val activity: BookingActivity,
) : FlowCollector<MenuViewModel.MenuBoshSwitcher> {
    override suspend fun emit(value: MenuViewModel.MenuBoshSwitcher) {
        activity.binding.menuHeaderLayout.boshSwitcher.changeVisibility(value.isVisible)
        // The switcher state is the inverse of isSharingActive.
        activity.binding.menuHeaderLayout.boshSwitcher.setState(!value.isSharingActive)
    }
}
