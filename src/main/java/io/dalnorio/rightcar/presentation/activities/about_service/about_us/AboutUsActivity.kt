/*
 * Hosts the contacts screen, tagged with a source-event string that newInstance puts in the
 * Intent. onCreate resolves the view model through the injected factory. On a fresh start it
 * places the contacts fragment through the injected navigation controller, then reports an opened
 * event carrying that source. logout clears stored auth through the view model and then starts the
 * login screen.
 */
package io.dalnorio.rightcar.presentation.activities.about_service.about_us

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationAboutUsController
import io.dalnorio.rightcar.presentation.fragments.about_service.contacts.ContactsFragment
import io.dalnorio.rightcar.utils.analytics.events.menu.AboutUsScreenAnalyticEvents

import javax.inject.Inject

class AboutUsActivity: BaseActivity(), ContactsFragment.OnFragmentInteractionListener {

    companion object {
        private const val KEY_SOURCE_EVENT = "source_event"

        fun newInstance(
            context: Context,
            sourceEvent: String
        ): Intent {
            return Intent(context, AboutUsActivity::class.java).apply {
                putExtra(KEY_SOURCE_EVENT, sourceEvent)
            }
        }
    }

    private lateinit var viewModel: AboutUsViewModel

    @Inject
    lateinit var viewModelFactory: AboutUsViewModelFactory

    @Inject
    lateinit var navigationController: NavigationAboutUsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // Reads the injected lateinit factory, so this throws an uninitialized-property error if
        // injection has not run before this point.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AboutUsViewModel::class.java)
        // A recreated activity gets its fragment back from the saved state, so it is added once.
        if (savedInstanceState == null) navigationController.initWithContactsFragment()
        // This call is outside the savedInstanceState check, so a recreated activity, for example
        // after rotation, sends the opened event again.
        sendOpenEvent()
    }

    override fun logout() {
        // Auth is cleared before the login screen starts, and this activity is not finished here.
        viewModel.clearAuth()
        moveToLoginActivity()
    }

    fun moveToLoginActivity() {
        startActivity(LoginActivity.getLoginActivityIntent(this))
    }

    private fun sendOpenEvent() {
        // A missing extra, as when the activity is started without newInstance, is reported as
        // "none".
        val sourceEvent = intent?.getStringExtra(KEY_SOURCE_EVENT) ?: "none"
        sendAnalyticEvent(
            AboutUsScreenAnalyticEvents.generateOpenedEvent(sourceEvent)
        )
    }
}
