/*
 * Puts the notifications list into the activity's container once; detail dialogs come from the
 * base controller.
 */
package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.activities.history.push_notifications.PushNotificationsActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.history.notifications_push.list.PushNotificationsListFragment
import javax.inject.Inject

/**
 * Navigation of the notifications history screen; a notification opens as a push dialog through
 * the base controller.
 */
class NavigationPushNotificationController @Inject constructor(activity: PushNotificationsActivity) : BaseNavigationController(activity) {

    /**
     * Taken once at construction from the injected activity.
     */
    private val fragmentManager = activity.supportFragmentManager

    fun openPushNotificationsListFragment() {
        // Skipped when the list is already present, as after a recreation, so the container never
        // holds two lists.
        if (fragmentManager.findFragmentByTag(TAG_PUSH_LIST) == null) {
            fragmentManager.beginTransaction()
                .add(R.id.container, PushNotificationsListFragment.newInstance(), TAG_PUSH_LIST)
                .commit()
        }
    }

    companion object {
        private const val TAG_PUSH_LIST = "push_notifications_list"
    }
}
