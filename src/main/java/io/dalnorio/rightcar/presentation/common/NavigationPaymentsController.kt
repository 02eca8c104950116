package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.presentation.activities.payments.PaymentsActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import javax.inject.Inject

/**
 * Navigation of the payments screen; only the base transitions.
 */
class NavigationPaymentsController @Inject constructor(activity: PaymentsActivity) : BaseNavigationController(activity)
