package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.presentation.activities.tariffs.TariffsActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import javax.inject.Inject

/**
 * Navigation of the tariffs screen; only the base transitions.
 */
class NavigationTariffsController @Inject constructor(activity: TariffsActivity) : BaseNavigationController(activity)
