/*
 * Mirrors each MenuBoshSwitcher emission onto the boshSwitcher view in the activity's menu header,
 * setting both its visibility and its switch state.
 */
package io.dalnorio.rightcar.presentation.activities.main_kick

import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.viewmodels.map.menu.MenuViewModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор состояния “бош-свича” (видимость и активное состояние).
 * Обновляет binding используя extension-хелперы.
 */
internal class BoshSwitcherCollector(
    private val activity: MainKickActivity
) : FlowCollector<MenuViewModel.MenuBoshSwitcher> {

    override suspend fun emit(switcher: MenuViewModel.MenuBoshSwitcher) {
        activity.binding.menuHeaderLayout.boshSwitcher
            .changeVisibility(switcher.isVisible)
        // setState gets the negation of isSharingActive, so active sharing sets the switch to
        // false and inactive sharing sets it to true.
        activity.binding.menuHeaderLayout.boshSwitcher
            .setState(!switcher.isSharingActive)
    }
}
