/*
 * Hosts the bonuses screen: it builds the view model from the injected factory, attaches the
 * bonuses fragment, then logs an opened analytics event that carries the caller's source. Fragment
 * callbacks are passed on to the navigation controller, and logout goes through the view model
 * first.
 */
package io.dalnorio.rightcar.presentation.activities.payments.bonuses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationBonusesController
import io.dalnorio.rightcar.presentation.fragments.history.bonuses.list.BonusesListFragment
import io.dalnorio.rightcar.presentation.fragments.payments.bonuses.BonusesFragment
import io.dalnorio.rightcar.utils.analytics.events.menu.BonusesScreenAnalyticEvents
import javax.inject.Inject

class BonusesActivity : BaseActivity(),
    BonusesFragment.OnFragmentInteractionListener,
    BonusesListFragment.OnFragmentInteractionListener {

    companion object {

        /**
         * Tag of the first fragment, used to look it up through the fragment manager.
         */
        const val FRAGMENT_BONUSES = "bonuses"

        /**
         * Stores the caller's source under "source_event", the same key sendOpenEvent reads back.
         */
        fun newInstance(activity: Activity, sourceEvent: String): Intent {
            val bonusesActivity = Intent(activity, BonusesActivity::class.java)
            bonusesActivity.putExtra("source_event", sourceEvent)
            return bonusesActivity
        }
    }

    @Inject
    lateinit var viewModelFactory: BonusesViewModelFactory
    private lateinit var viewModel: BonusesViewModel

    @Inject
    lateinit var navigationController: NavigationBonusesController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        viewModel = ViewModelProvider(this, viewModelFactory).get(BonusesViewModel::class.java)
        // commitNow attaches the fragment synchronously, before the open event is sent, and does
        // not add it to the back stack.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, BonusesFragment.newInstance(), FRAGMENT_BONUSES)
            .commitNow()

        sendOpenEvent()
    }

    override fun logout() {
        // Login opens only from inside the callback, after the repository has cleared auth.
        viewModel.clearAuth {
            if (it) {
                navigationController.moveToLoginActivity(this)
            }
        }
    }

    override fun openBonusesHistory() {
        navigationController.openBonusesListFragment()
    }

    private fun sendOpenEvent() {
        // With no intent or no extra, the event is sent with "none".
        val sourceEvent = intent?.getStringExtra("source_event") ?: "none"
        sendAnalyticEvent(BonusesScreenAnalyticEvents.generateOpenedEvent(sourceEvent))
    }

}
