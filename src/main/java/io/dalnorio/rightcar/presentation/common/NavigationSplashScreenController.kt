package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.presentation.activities.splash.SplashScreenActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import javax.inject.Inject

/**
 * Navigation of the splash screen; it opens its next screen itself, so only the base transitions are here.
 */
class NavigationSplashScreenController @Inject constructor(activity: SplashScreenActivity) : BaseNavigationController(activity)
