package io.dalnorio.rightcar.presentation.activities.main_carsharing

import io.dalnorio.rightcar.extensions.initDrawerMenu
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModel

import kotlinx.coroutines.flow.FlowCollector

class MenuUiStateCollector(
    private val activity: MainCarSharingActivity,
    ) : FlowCollector<MenuViewModel.MenuUiState> {
    override suspend fun emit(value: MenuViewModel.MenuUiState) {
        // Only the wallet entry follows the emitted state. The subscription entries are always off
        // here. The cast throws if navigationController is not a
        // BaseNavigationController.
        activity.menuDrawerAdapter.updateData(
            activity.initDrawerMenu(
                navigationController = activity.navigationController as BaseNavigationController,
                isPaymentsWalletEnabled = value.isPaymentsWalletEnabled,
                isSubscriptionsEnabled = false,
                isSubscriptionsActive = false
            )
        )
    }
}
