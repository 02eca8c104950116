/*
 * Hosts the push notification history screens. On creation it sets the shared base layout, gets
 * PushNotificationsViewModel through the injected factory, has
 * NavigationPushNotificationController open the notification list and sends an opened analytics
 * event with the caller's source. Fragments call back to open a push dialog or to log out. Logout
 * clears auth through the view model and starts LoginActivity directly, not through the
 * controller.
 */
package io.dalnorio.rightcar.presentation.activities.history.push_notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationPushNotificationController
import io.dalnorio.rightcar.presentation.fragments.history.notifications_push.detail.PushNotificationDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.notifications_push.list.PushNotificationsListFragment
import io.dalnorio.rightcar.pushes.DataPushDialogSealed
import io.dalnorio.rightcar.utils.analytics.events.menu.NotificationScreenAnalyticEvents
import javax.inject.Inject

class PushNotificationsActivity : BaseActivity(),
    PushNotificationsListFragment.OnFragmentInteractionListener,
    PushNotificationDetailFragment.OnFragmentInteractionListener {

    /**
     * Injected before use; reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: PushNotificationsViewModelFactory

    @Inject
    lateinit var navigationController: NavigationPushNotificationController

    private lateinit var viewModel: PushNotificationsViewModel

    companion object {
        fun newInstance(context: Context, sourceEvent: String): Intent {
            val intent = Intent(context, PushNotificationsActivity::class.java)
            // The extra is read back by sendOpenEvent under the same key.
            intent.putExtra("source_event", sourceEvent)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base)

        // The factory is consulted only when this activity has no stored
        // PushNotificationsViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(PushNotificationsViewModel::class.java)

        openPushNotificationsListFragment()

        sendOpenEvent()
    }

    private fun openPushNotificationsListFragment() {
        navigationController.openPushNotificationsListFragment()
    }

    fun moveToLoginActivity() {
        startActivity(LoginActivity.getLoginActivityIntent(this))
    }

    override fun logout() {
        // Navigates only when clearAuth reports true.
        viewModel.clearAuth { afterLogout ->
            if (afterLogout) moveToLoginActivity()
        }
    }

    override fun openPushDialog(dataPushDialogSealed: DataPushDialogSealed) {
        // Passes the sealed dialog data unchanged to the controller.
        navigationController.openDataPushDialog(dataPushDialogSealed)
    }

    private fun sendOpenEvent() {
        // A null intent or a missing extra gives "none".
        val source = intent?.getStringExtra("source_event") ?: "none"

        sendAnalyticEvent(NotificationScreenAnalyticEvents.generateOpenedEvent(source))
    }
}
