/*
 * Adds the registration form to the activity's container, with or without the profile's level
 * info, and then leaves registration for other activities. The map screen step starts the flow's
 * main activity and finishes the given one. The add-card step starts the payments activity and
 * keeps the given one beneath it.
 */
package io.dalnorio.rightcar.presentation.common

import android.app.Activity
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.profile.ProfileRegistrationInfo
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectRentFlowType
import io.dalnorio.rightcar.extensions.addAnimationTransition
import io.dalnorio.rightcar.presentation.activities.payments.PaymentsActivity
import io.dalnorio.rightcar.presentation.activities.registration.RegistrationActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.registration.complex.RegistrationFragment
import javax.inject.Inject

/**
 * Navigation of the registration screen: the registration form, then the map screen of the next
 * rent flow and, when asked, the add-card screen over it.
 */
class NavigationRegistrationController @Inject constructor(activity: RegistrationActivity) : BaseNavigationController(activity) {

    private val fragmentManager = activity.supportFragmentManager

    fun openRegistrationFragment() {
        if (fragmentManager.findFragmentByTag(TAG_REGISTRATION) == null) {
            fragmentManager.beginTransaction()
                .add(R.id.container, RegistrationFragment.newInstance(), TAG_REGISTRATION)
                .commit()
        }
    }

    /**
     * Resumes the registration with the level info of the profile.
     */
    fun openRegistrationFragment(profileRegistrationInfo: ProfileRegistrationInfo) {
        // Shares its tag with the plain overload, so whichever runs first wins and the later call
        // does nothing.
        if (fragmentManager.findFragmentByTag(TAG_REGISTRATION) == null) {
            fragmentManager.beginTransaction()
                .add(R.id.container, RegistrationFragment.newInstance(profileRegistrationInfo), TAG_REGISTRATION)
                .commit()
        }
    }

    /**
     * Opens the main screen of the flow and closes registration.
     */
    fun openMapScreen(activity: Activity, objectRentFlowType: ObjectRentFlowType) {
        activity.startActivity(NavigationBetweenActivities.getIntentForFlowActivity(activity, objectRentFlowType))
        // Applied right after the start and before finish, so the pair of slide animations covers
        // the switch from this screen to the new one.
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
        activity.finish()
    }

    fun openAddBankCardScreen(activity: Activity) {
        // Not finished here, so Back from the payments screen returns to registration.
        activity.startActivity(PaymentsActivity.newInstanceForAddCard(activity, SOURCE_EVENT))
        activity.addAnimationTransition(R.anim.slide_in_right_300, R.anim.slide_out_left_300)
    }

    companion object {
        private const val TAG_REGISTRATION = "registration"
        private const val SOURCE_EVENT = "registration"
    }
}
