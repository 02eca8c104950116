/*
 * Hosts the single SubscriptionFragment in the base container and hands its logout request to the
 * navigation controller. newInstance passes the source_event extra.
 */
package io.dalnorio.rightcar.presentation.activities.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationSubscriptionController
import io.dalnorio.rightcar.presentation.fragments.subscription.SubscriptionFragment
import javax.inject.Inject

/**
 * The subscriptions screen: the active subscription and those for sale, in one fragment.
 */
class SubscriptionActivity : BaseActivity(), SubscriptionFragment.OnFragmentInteractionListener {

    companion object {
        fun newInstance(activity: Activity, sourceEvent: String): Intent =
            Intent(activity, SubscriptionActivity::class.java).putExtra("source_event", sourceEvent)
    }

    @Inject
    lateinit var navigationController: NavigationSubscriptionController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // Added only on a fresh start; after recreation the fragment manager restores the
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, SubscriptionFragment.newInstance())
                .commit()
        }
    }

    override fun logout() {
        // The move to login goes through the injected controller, with this activity passed in.
        navigationController.moveToLoginActivity(this)
    }
}
