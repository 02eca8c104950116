/*
 * Hosts the help area and opens either the FAQ or the help fragment first, according to a Boolean
 * extra that newInstance sets and that defaults to help. On a fresh start onCreate resolves the
 * view model, picks the first fragment through the injected navigation controller and sends the
 * matching opened event with the Intent's source string. A recreated activity skips both the
 * fragment choice and the event. openFaqFragment lets a hosted fragment switch to the FAQ, and
 * logout clears auth before starting the login screen.
 */
package io.dalnorio.rightcar.presentation.activities.about_service.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationFaqController
import io.dalnorio.rightcar.presentation.fragments.about_service.faq.FaqFragment
import io.dalnorio.rightcar.presentation.fragments.about_service.help.HelpFragment
import io.dalnorio.rightcar.utils.analytics.events.menu.HelpScreenAnalyticEvents

import javax.inject.Inject

class FaqActivity: BaseActivity(), FaqFragment.OnFragmentInteractionListener, HelpFragment.OnFragmentInteractionListener {

    companion object {
        private const val KEY_SOURCE_EVENT = "source_event"
        private const val FIRST_FAQ = "first_faq"
        /**
         * False means the help fragment opens first when the caller omits the flag or the extra is
         * absent.
         */
        private const val defaultIsFaqFirst = false

        fun newInstance(
            context: Context,
            sourceEvent: String,
            isFirstStartFaq: Boolean = defaultIsFaqFirst
        ): Intent {
            return Intent(context, FaqActivity::class.java).apply {
                putExtra(FIRST_FAQ, isFirstStartFaq)
                putExtra(KEY_SOURCE_EVENT, sourceEvent)
            }
        }
    }

    private lateinit var mViewModel: FaqViewModel

    @Inject
    lateinit var mViewModelFactory: FaqViewModelFactory

    @Inject
    lateinit var navigationController: NavigationFaqController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(FaqViewModel::class.java)
        // The opened event is sent from openFirstFragment, so recreation skips it along with the
        // fragment choice, and the restored fragment is kept.
        if (savedInstanceState == null) {
            // The fallback after the null-safe call covers a missing Intent, while getBooleanExtra
            // itself returns the default when only the extra is missing.
            openFirstFragment(intent?.getBooleanExtra(FIRST_FAQ, defaultIsFaqFirst) ?: defaultIsFaqFirst)
        }
    }

    override fun openFaqFragment() {
        navigationController.openFaqFragment()
    }

    override fun logout() {
        mViewModel.clearAuth()
        moveToLoginActivity()
    }

    private fun openFirstFragment(isFirstStartFaq: Boolean) {
        // Example: newInstance(context, src, true) leads to startWithFaqFragment and a FAQ opened
        // event, and omitting the flag leads to startWithHelpFragment and a help opened event.
        when (isFirstStartFaq) {
            true -> navigationController.startWithFaqFragment()
            else -> navigationController.startWithHelpFragment()
        }
        sendOpenEvent(isFirstStartFaq)
    }

    private fun moveToLoginActivity() {
        startActivity(LoginActivity.getLoginActivityIntent(this))
    }

    private fun sendOpenEvent(isFirstStartFaq: Boolean) {
        // "none" is used when the source extra is absent.
        val sourceEvent = intent?.getStringExtra(KEY_SOURCE_EVENT) ?: "none"
        if (isFirstStartFaq) {
            sendAnalyticEvent(
                HelpScreenAnalyticEvents.generateFaqOpenedEvent(sourceEvent)
            )
        } else {
            sendAnalyticEvent(
                HelpScreenAnalyticEvents.generateHelpOpenedEvent(sourceEvent)
            )
        }
    }
}
