package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.presentation.activities.subscription.SubscriptionActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import javax.inject.Inject

/**
 * Navigation of the subscription screen; only the base transitions.
 */
class NavigationSubscriptionController @Inject constructor(activity: SubscriptionActivity) : BaseNavigationController(activity)
