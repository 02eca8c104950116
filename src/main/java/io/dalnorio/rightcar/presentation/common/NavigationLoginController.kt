package io.dalnorio.rightcar.presentation.common

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.documents.File
import io.dalnorio.rightcar.presentation.activities.login.LoginActivity
import io.dalnorio.rightcar.presentation.base.BaseNavigationController
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.documents.DocumentsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.login.LoginPhoneFragment
import io.dalnorio.rightcar.presentation.fragments.login.LoginSmsFragment
import javax.inject.Inject

/**
 * Navigation of the login screen: the phone step, the SMS code step over it, and the documents
 * sheet.
 */
class NavigationLoginController @Inject constructor(activity: LoginActivity) : BaseNavigationController(activity) {

    private val fragmentManager = activity.supportFragmentManager

    /**
     * Called on every onCreate; after a recreation the restored phone fragment is kept.
     */
    fun openLoginPhoneFragment() {
        if (fragmentManager.findFragmentByTag(TAG_PHONE) == null) {
            fragmentManager.beginTransaction()
                .add(R.id.container, LoginPhoneFragment.newInstance(), TAG_PHONE)
                .commit()
        }
    }

    /**
     * The code step goes over the phone step, so Back returns to the phone number.
     */
    fun openSmsFragment() {
        if (fragmentManager.findFragmentByTag(TAG_SMS) == null) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit
                )
                .replace(R.id.container, LoginSmsFragment.newInstance(), TAG_SMS)
                .addToBackStack(TAG_PHONE)
                .commit()
        }
    }

    fun showDocumentsInfoBottomDialog(documentList: List<File>) {
        if (fragmentManager.findFragmentByTag(TAG_DOCUMENTS) == null) {
            DocumentsBottomDialogFragment.newInstance(documentList).show(fragmentManager, TAG_DOCUMENTS)
        }
    }

    companion object {
        private const val TAG_PHONE = "login_phone"
        private const val TAG_SMS = "login_sms"
        private const val TAG_DOCUMENTS = "bottom-documents"
    }
}
