/*
 * Hosts the fines history screens. On creation it sets the shared base layout, gets its
 * FinesViewModel through the injected factory, has NavigationFinesController open the fines list
 * and sends an opened analytics event. The list and detail fragments call back through the
 * listener interfaces, and the activity forwards detail requests to the controller and logout to
 * the view model.
 */
package io.dalnorio.rightcar.presentation.activities.history.fines

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.fragments.history.fines.detail_inner.FineInnerDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.fines.detail_outer.FineOuterDetailFragment
import io.dalnorio.rightcar.presentation.fragments.history.fines.list.FinesListFragment
import io.dalnorio.rightcar.presentation.common.NavigationFinesController
import io.dalnorio.rightcar.utils.analytics.events.menu.FinesScreenAnalyticEvents
import javax.inject.Inject

class FinesActivity : BaseActivity(),
    FinesListFragment.OnFragmentInteractionListener,
    FineInnerDetailFragment.OnFragmentInteractionListener,
    FineOuterDetailFragment.OnFragmentInteractionListener {

    private lateinit var viewModel: FinesViewModel

    /**
     * Injected field; it must be assigned before onCreate reads it, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: FinesViewModelFactory

    @Inject
    lateinit var navigationController: NavigationFinesController

    companion object {

        fun newInstance(context: Context, sourceEvent: String): Intent {
            val intent = Intent(context, FinesActivity::class.java)
            // The key must match the one read in sendOpenEvent.
            intent.putExtra("source_event", sourceEvent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base)

        // ViewModelProvider calls the factory only when no FinesViewModel is stored yet for this
        // activity, so one instance outlives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(FinesViewModel::class.java)

        openFinesListFragment()

        sendOpenEvent()
    }

    private fun openFinesListFragment() {
        navigationController.openFinesListFragment()
    }

    override fun openFineDetailFragment(invoiceId: Long, isInnerFine: Boolean) {
        navigationController.openFineDetailFragment(invoiceId, isInnerFine)
    }

    override fun logout() {
        // Receives the Boolean from repository.clearAuth(). If it is false, the user stays on this
        // screen.
        viewModel.clearAuth { afterLogout ->
            if (afterLogout) navigationController.moveToLoginActivity(this)
        }
    }

    private fun sendOpenEvent() {
        // If the intent or the extra is null, the event is tagged "none".
        val source = intent?.getStringExtra("source_event") ?: "none"

        sendAnalyticEvent(FinesScreenAnalyticEvents.generateOpenedEvent(source))
    }
}
