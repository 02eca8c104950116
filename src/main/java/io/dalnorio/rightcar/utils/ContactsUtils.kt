package io.dalnorio.rightcar.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.snackbar.Snackbar
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.documents.File

/**
 * Opens a contact or a document in the app that handles it: dialer, mail, messenger or browser.
 */
object ContactsUtils {

    /**
     * With no mail app a snackbar on [view] says so.
     */
    fun openEmailApp(view: View, email: String, activity: Activity?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        try {
            activity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Snackbar.make(view, R.string.contacts_no_app_to_open, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun openPhoneApp(context: Context, phone: String) {
        startSafely(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /**
     * A Telegram contact is a user name, opened through its t.me link; other links open as given.
     */
    fun openSocialAppLinks(context: Context, link: String, isTelegram: Boolean) {
        val url = if (isTelegram && !link.startsWith("http")) "https://t.me/$link" else link
        startSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openInnerDocument(context: Context, document: File) {
        startSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(document.url)))
    }

    private fun startSafely(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CrashlyticsUtils.sendThrowableNonFatal(e)
        }
    }
}
