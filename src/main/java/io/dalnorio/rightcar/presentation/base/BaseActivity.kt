/*
 * Applies the saved app language to the activity's context, forwards user ids and analytic events
 * to crash reporting and a composite logger, and manages one progress dialog. attachBaseContext
 * runs before onCreate, so the locale is in place before any resources load. The logger is only
 * created in onCreate, so the user-id and event methods need onCreate to have run first. The
 * tracked dialog in mProgress is shown, replaced or cleared by the progress methods, with
 * handleProgressDialogText choosing between them.
 */
package io.dalnorio.rightcar.presentation.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import dagger.android.support.DaggerAppCompatActivity

import io.dalnorio.rightcar.domain.models.MessageInner
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticEvent
import io.dalnorio.rightcar.utils.analytics.loggers.CompositeAnalyticsLogger
import io.dalnorio.rightcar.utils.dialogs.kt.DialogUtilsKt.createProgressDialog
import io.dalnorio.rightcar.utils.dialogs.kt.DialogUtilsKt.safetyDismissDialog
import io.dalnorio.rightcar.utils.localization.LocalizationUtils
import io.dalnorio.rightcar.utils.localization.PreferencesManager

open class BaseActivity : DaggerAppCompatActivity() {

    var doublePressMenu = false

    /**
     * Assigned in onCreate; sendUserId or sendAnalyticEvent called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var compositeAnalyticsLogger: CompositeAnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeAnalyticsLogger = CompositeAnalyticsLogger(this)
    }

    override fun attachBaseContext(newBase: Context) {
        // The activity has no context of its own yet, so preferences are read through newBase.
        val language = PreferencesManager(newBase).appLanguage
        val context = LocalizationUtils.updateLocale(newBase, language)
        super.attachBaseContext(context)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    fun updateLanguage(language: String): ContextWrapper =
        PreferencesManager(this).updateLanguage(language)

    fun sendUserId(userId: String) {
        // Both crash reporting and the analytics logger receive the same id.
        CrashlyticsUtils.setUserId(userId)
        compositeAnalyticsLogger.setUserId(userId)
    }

    fun sendAnalyticEvent(analyticEvent: AnalyticEvent) {
        compositeAnalyticsLogger.sendAnalyticEvent(analyticEvent)
    }

    private var mProgress: AlertDialog? = null
    /**
     * Does nothing when no dialog is tracked; clearing the reference makes the next show create
     * its dialog without an old one.
     */
    open fun hideProgressDialog() {
        mProgress?.let {
            safetyDismissDialog(it)
            mProgress = null
        }
    }

    open fun showProgressDialog(message: String?) {
        // The currently tracked dialog is passed in, and whatever comes back becomes the tracked
        // one.
        mProgress = createProgressDialog(this, message, mProgress)
    }

    /**
     * A null message, or one whose text is null, empty or only whitespace, hides the dialog; for
     * example " " hides it and "Loading" shows it.
     */
    fun handleProgressDialogText(messageInner: MessageInner?) {
        val text = messageInner?.getText(this)
        if (text.isNullOrBlank()) {
            hideProgressDialog()
        } else {
            showProgressDialog(text)
        }
    }
}
