package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.presentation.activities.rent_start.RentStartActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import javax.inject.Inject

/**
 * Navigation of the rent start screen; only the base transitions.
 */
class NavigationRentStartController @Inject constructor(activity: RentStartActivity) : BaseNavigationController(activity)
