/*
 * Shows the how-to-use screen by hosting a single fragment and sending an analytics event, tagged
 * with the caller's source string, when the screen opens. The two intent builders differ only in
 * the first-open flag. When that flag is set, pressing back opens the login screen instead of
 * using the default back behaviour.
 */
package io.dalnorio.rightcar.presentation.activities.how_to_use

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.extensions.addAnimationTransition
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.fragments.how_to_use.HowToUseFragment
import io.dalnorio.rightcar.utils.analytics.events.menu.HowToUseScreenAnalyticEvents

class HowToUseActivity : BaseActivity() {

    private var isLoginBack = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // commitNow attaches the fragment synchronously, so it is already in the container before
        // onCreate returns.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, HowToUseFragment.newInstance())
            .commitNow()

        // Only newInstanceFromStart sets this extra; intents built by newInstance fall back to
        // false, so back behaves normally.
        isLoginBack = intent.getBooleanExtra(EXTRA_FIRST_OPEN_APP, false)
        sendOpenEvent()
    }


    override fun onBackPressed() {
        if (isLoginBack) {
            moveToLoginActivity()
        } else {
            super.onBackPressed()
        }
    }

    fun moveToLoginActivity() {
        startActivity(LoginActivity.getLoginActivityIntent(this))
        addAnimationTransition(R.anim.slide_in_right, R.anim.slide_out_left, true)
        // The finish is delayed by 500 ms after the login screen is started and the transition is
        // applied, so this activity stays alive until then.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 500)
    }

    companion object {
        private const val EXTRA_FIRST_OPEN_APP = "first_open_app"

        fun newInstance(context: Context, sourceEvent: String): Intent {
            return Intent(context, HowToUseActivity::class.java)
                .putExtra("source_event", sourceEvent)
        }

        fun newInstanceFromStart(context: Context, sourceEvent: String): Intent {
            return Intent(context, HowToUseActivity::class.java)
                .putExtra(EXTRA_FIRST_OPEN_APP, true)
                .putExtra("source_event", sourceEvent)
        }
    }

    //#region --------------------------- Analytics ----------------------------------------------

    private fun sendOpenEvent() {
        // A missing source extra is reported as "none".
        val sourceEvent = intent?.getStringExtra("source_event") ?: "none"
        sendAnalyticEvent(HowToUseScreenAnalyticEvents.generateOpenedEvent(sourceEvent))
    }

    //#endregion
}
