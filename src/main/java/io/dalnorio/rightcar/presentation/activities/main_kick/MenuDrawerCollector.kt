/*
 * Rebuilds the items of the side drawer on each MenuUiState emission. initDrawerMenu builds the
 * item list from the navigation controller and three flags, and the result replaces the data in
 * the drawer adapter.
 */
package io.dalnorio.rightcar.presentation.activities.main_kick

import io.dalnorio.rightcar.extensions.initDrawerMenu
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор состояния меню (MenuUiState).
 * При обновлении меню вызывает updateData(...) у адаптера бокового меню.
 */
internal class MenuDrawerCollector(
    private val activity: MainKickActivity
) : FlowCollector<MenuViewModel.MenuUiState> {

    /**
     * Each emission replaces the whole list instead of patching the existing one.
     */
    override suspend fun emit(state: MenuViewModel.MenuUiState) {
        activity.menuDrawerAdapter.updateData(
            activity.initDrawerMenu(
                activity.navigationController,
                state.isPaymentsWalletEnabled,
                state.isSubscriptionEnabled,
                state.isSubscriptionActive
            )
        )
    }
}
