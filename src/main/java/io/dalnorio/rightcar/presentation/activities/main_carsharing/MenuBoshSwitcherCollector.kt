/*
 * Applies each emitted menu switcher state to the activity's header switch. Its visibility follows
 * isVisible, and its state is set to the inverse of isSharingActive.
 */
package io.dalnorio.rightcar.presentation.activities.main_carsharing

import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModel

import kotlinx.coroutines.flow.FlowCollector

class MenuBoshSwitcherCollector(
    private val activity: MainCarSharingActivity,
) : FlowCollector<MenuViewModel.MenuBoshSwitcher> {
    override suspend fun emit(value: MenuViewModel.MenuBoshSwitcher) {
        activity.binding.menuHeaderLayout.boshSwitcher.changeVisibility(value.isVisible)
        activity.binding.menuHeaderLayout.boshSwitcher.setState(!value.isSharingActive)
    }
}
