/*
 * Shows the profile in the activity's container and, on request, replaces it with the e-mail
 * change or account management screen. Each of these is kept on the back stack, so Back restores
 * the profile. Registration is a separate activity started over this one, and delete errors go to
 * the undefined-reasons sheet of the base controller. Every fragment opening is guarded by a tag
 * lookup, so a second call while that fragment exists does nothing.
 */
package io.dalnorio.rightcar.presentation.common

import androidx.fragment.app.Fragment
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.error.Reasons
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.presentation.activities.profile.ProfileActivity
import io.dalnorio.rightcar.presentation.activities.registration.RegistrationActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.profile.change_email.ChangeEmailFragment
import io.dalnorio.rightcar.presentation.fragments.profile.profile.ProfileFragment
import io.dalnorio.rightcar.presentation.fragments.profile.profile_management.ProfileManagementFragment
import javax.inject.Inject

/**
 * Navigation of the profile screen: the profile, and over it the e-mail change and account
 * management screens; registration levels open the registration screen.
 */
class NavigationProfileController @Inject constructor(private val activity: ProfileActivity) : BaseNavigationController(activity) {

    private val fragmentManager = activity.supportFragmentManager

    fun openProfileFragment() {
        // The guard keeps the restored profile after a recreation and prevents a second copy.
        if (fragmentManager.findFragmentByTag(TAG_PROFILE) == null) {
            fragmentManager.beginTransaction()
                .add(R.id.container, ProfileFragment.newInstance(), TAG_PROFILE)
                .commit()
        }
    }

    fun openEmailChangePassword() {
        openOverProfile(ChangeEmailFragment.newInstance(), TAG_CHANGE_EMAIL)
    }

    fun openProfileManagementScreen() {
        openOverProfile(ProfileManagementFragment.newInstance(), TAG_MANAGEMENT)
    }

    fun openRegistrationScreen(profileRegistrationInfo: ProfileRegistrationInfo) {
        // This activity is not finished, so returning from registration lands on the profile
        // again.
        activity.startActivity(RegistrationActivity.newInstanceRequired(activity, profileRegistrationInfo))
    }

    /**
     * The reasons the account cannot be deleted, in the undefined-reasons error sheet; the sheet
     * has no title of its own, so [title] is not shown.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openProfileDeleteErrorReasons(title: String, reasons: Reasons) {
        openErrorBottomDialogUndefinedReasons(reasons)
    }

    /**
     * Back returns to the profile.
     */
    private fun openOverProfile(fragment: Fragment, tag: String) {
        // Each screen has its own tag, so opening management while the e-mail screen is up still
        // replaces it and adds a second back-stack entry.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit
                )
                .replace(R.id.container, fragment, tag)
                .addToBackStack(TAG_PROFILE)
                .commit()
        }
    }

    companion object {
        private const val TAG_PROFILE = "profile"
        private const val TAG_CHANGE_EMAIL = "change_email"
        private const val TAG_MANAGEMENT = "profile_management"
    }
}
