/*
 * Hosts the profile screens: onCreate creates the view model from the injected factory, asks the
 * navigation controller to show the profile fragment and logs a profile-opened analytics event.
 * The three fragments reach it through their listener interfaces, and most of their requests go
 * straight to the navigation controller. Logout clears auth through the view model and then
 * replaces this activity with the login screen.
 */
package io.dalnorio.rightcar.presentation.activities.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.error.Reasons
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationProfileController
import io.dalnorio.rightcar.presentation.fragments.profile.change_email.ChangeEmailFragment
import io.dalnorio.rightcar.presentation.fragments.profile.profile.ProfileFragment
import io.dalnorio.rightcar.presentation.fragments.profile.profile_management.ProfileManagementFragment
import io.dalnorio.rightcar.utils.analytics.events.menu.ProfileScreenAnalyticEvents
import javax.inject.Inject

class ProfileActivity : BaseActivity(), ProfileFragment.OnFragmentInteractionListener,
        ProfileManagementFragment.OnFragmentInteractionListener,
        ChangeEmailFragment.OnFragmentInteractionListener {


    @Inject
    lateinit var mViewModelFactory: ProfileViewModelFactory
    private lateinit var mViewModel: ProfileViewModel

    @Inject
    lateinit var navigationController: NavigationProfileController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        // The lateinit factory must already be injected at this point, or reading it throws.
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(ProfileViewModel::class.java)
        navigationController.openProfileFragment()

        sendAnalyticEvent(ProfileScreenAnalyticEvents.generateProfileOpenedEvent())

    }

    override fun openEmailChangePassword(){
        navigationController.openEmailChangePassword()
    }

    override fun openProfileManagementScreen() {
        navigationController.openProfileManagementScreen()
    }

    override fun openRegistrationScreen(profileRegistrationInfo: ProfileRegistrationInfo) {
        navigationController.openRegistrationScreen(profileRegistrationInfo)
    }

    /**
     * Finishing right after starting login removes this activity, so pressing back from login does
     * not return here.
     */
    fun moveToLoginActivity() {
        startActivity(LoginActivity.getLoginActivityIntent(this))
        finish()
    }

    override fun logout() {
        // Login starts as soon as clearAuth returns, and no completion callback is awaited, unlike
        // on the bonuses screen.
        mViewModel.clearAuth()
        moveToLoginActivity()
    }

    override fun openProfileDeleteErrorReasons(title: String, reasons: Reasons) {
        navigationController.openProfileDeleteErrorReasons(title, reasons)
    }

    companion object {
        fun getProfileScooterIntent(context: Context): Intent {
            val intent = Intent(context, ProfileActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TASK asks for the task's existing activities to be cleared when
            // this intent starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }

    }
}
