/*
 * Hosts the registration flow. onCreate hands the login-back flag from the launching Intent to
 * RegistrationViewModel, then asks NavigationRegistrationController to show the registration
 * fragment, with or without the ProfileRegistrationInfo extra. When the fragment reports
 * completion through moveToMainActivity, the view model picks the next step and emits an
 * ActivityNext event. The observer clears that event and then opens the map screen, opens the map
 * and add-card screens, or goes back. mViewModelFactory and navigationController must already be
 * injected when onCreate runs.
 */
package io.dalnorio.rightcar.presentation.activities.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationRegistrationController
import io.dalnorio.rightcar.presentation.fragments.registration.complex.RegistrationFragment
import io.dalnorio.rightcar.utils.BuildConfigUtils
import javax.inject.Inject

class RegistrationActivity : BaseActivity(), RegistrationFragment.OnFragmentInteractionListener {

    companion object {
        const val EXTRA_IS_LOGIN_BACK = "is_login_back"
        const val EXTRA_PROFILE_REGISTER_INFO = "profile_register_info"

        /**
         * Without the profile extra, onCreate opens the registration fragment with no arguments.
         */
        fun newInstance(context: Context, isLoginBack: Boolean = false): Intent =
            Intent(context, RegistrationActivity::class.java)
                .putExtra(EXTRA_IS_LOGIN_BACK, isLoginBack)

        /**
         * The info travels as a Parcelable extra and is read back in onCreate under the same key.
         */
        fun newInstanceRequired(context: Context, profileRegistrationInfo: ProfileRegistrationInfo, isLoginBack: Boolean = false): Intent =
            Intent(context, RegistrationActivity::class.java)
                .putExtra(EXTRA_IS_LOGIN_BACK, isLoginBack)
                .putExtra(EXTRA_PROFILE_REGISTER_INFO, profileRegistrationInfo)
    }

    @Inject lateinit var navigationController: NavigationRegistrationController
    @Inject lateinit var mViewModelFactory: RegistrationViewModelFactory
    private lateinit var viewModel: RegistrationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        viewModel = ViewModelProvider(this, mViewModelFactory).get(RegistrationViewModel::class.java)
        // A missing extra gives false, which makes handleNextStep emit OnBackPress.
        viewModel.updateIsLoginBack(intent.getBooleanExtra(EXTRA_IS_LOGIN_BACK, false))
        viewModel.openNextActivityEvent.observe (this, {
            when (it) {
                // A null value carries no navigation and is ignored.
                null -> return@observe
                else -> {
                    // Clearing first matters because updateNextEvent skips a value equal to the
                    // current one, so an uncleared event would block the same destination later.
                    viewModel.clearOpenNextActivityEvent()
                    when (it) {
                        is ActivityNext.Main -> {
                            navigationController.openMapScreen(this, it.nextObjectRentFlowType)
                        }
                        is ActivityNext.BankCards -> {
                            // The map screen is opened first and the add-card screen second.
                            navigationController.openMapScreen(this, it.nextObjectRentFlowType)
                            navigationController.openAddBankCardScreen(this)
                        }
                        is ActivityNext.OnBackPress -> onBackPressed()
                    }
                }
            }
        })
        // API 33 and above use the typed overload, while older versions use the untyped getter,
        // and the safe cast yields null for a wrong type.
        val info = if (BuildConfigUtils.isAtLeastT33()) {
            intent.getParcelableExtra(EXTRA_PROFILE_REGISTER_INFO, ProfileRegistrationInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_PROFILE_REGISTER_INFO) as? ProfileRegistrationInfo
        }
        if (info == null)
            openRegistrationFragment()
        else {
            // A base-level profile that still needs registration is treated like missing info. Any
            // other profile is passed to the fragment.
            if (
                info.isBaseRegistrationLevel &&
                info.isRegistrationNeed()
            ) openRegistrationFragment()
            else openRegistrationFragment(info)
        }
    }

    private fun openRegistrationFragment() {
        navigationController.openRegistrationFragment()
    }

    private fun openRegistrationFragment(profileRegistrationInfo: ProfileRegistrationInfo) {
        navigationController.openRegistrationFragment(profileRegistrationInfo)
    }

    /**
     * RegistrationFragment calls this through its listener, and the result comes back
     * asynchronously through openNextActivityEvent.
     */
    override fun moveToMainActivity() {
        viewModel.handleNextStep()
    }

}
