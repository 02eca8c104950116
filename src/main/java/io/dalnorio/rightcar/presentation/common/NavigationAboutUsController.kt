/*
 * Puts the contacts screen into the about-us activity's container, committing synchronously so the
 * fragment is already attached when the call returns.
 */
package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.presentation.activities.about_service.about_us.AboutUsActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.about_service.contacts.ContactsFragment
import javax.inject.Inject

class NavigationAboutUsController @Inject constructor(private val activity: AboutUsActivity) : BaseNavigationController(activity) {

    fun initWithContactsFragment() {
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, ContactsFragment.newInstance())
            .commitNow()
    }
}
