/*
 * Runs the login flow's screen: it opens the phone-entry fragment, then carries out what a
 * LoginUnionViewModel asks for through LiveData events, and reports the results back to it. SMS
 * retrieval, captcha, app attestation, the push token and keyboard visibility are each started
 * here, and their callbacks feed their results into the view model. Most events are cleared as
 * soon as they are read, so each one is handled once even after a configuration change
 * re-subscribes the observers. Separately, the activity asks for push notification permission and
 * shows a bottom dialog until it is granted. Once the view model names the next screen, the
 * activity finishes.
 */
package io.dalnorio.rightcar.presentation.activities.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ActivityBaseBinding
import io.dalnorio.rightcar.extensions.launchWhenAtLeastLifecycleStateStarted
import io.dalnorio.rightcar.presentation.activities.registration.RegistrationActivity
import io.dalnorio.rightcar.presentation.base.BaseActivity
import io.dalnorio.rightcar.presentation.common.NavigationBetweenActivities
import io.dalnorio.rightcar.presentation.common.NavigationLoginController
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.documents.DocumentsBottomDialogFragment
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.location.LocationRequiredBottomFragment
import io.dalnorio.rightcar.sms.SmsReceiveListener
import io.dalnorio.rightcar.sms.SmsReceiveManager
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.KeyboardEventListener
import io.dalnorio.rightcar.utils.generateTokenPush
import io.dalnorio.rightcar.utils.analytics.events.login.LoginScreenAnalyticEvents
import io.dalnorio.rightcar.utils.dialogs.BottomDialogsHelper
import io.dalnorio.rightcar.utils.managers.ReCaptchaDialogCancelListener
import io.dalnorio.rightcar.utils.managers.attestation.AttestationAppManager
import io.dalnorio.rightcar.utils.managers.captcha.CaptchaManager
import io.dalnorio.rightcar.utils.performance.PerformanceUtils
import io.dalnorio.rightcar.utils.permissions.PermissionState
import io.dalnorio.rightcar.utils.permissions.getNotificationPermissionSettingsIntent
import io.dalnorio.rightcar.utils.permissions.launchSinglePermissionForPushNotification
import io.dalnorio.rightcar.utils.permissions.registerPermission
import javax.inject.Inject

class LoginActivity : BaseActivity(), DocumentsBottomDialogFragment.OnFragmentInteractionListener {

    /**
     * When the user returns from system settings, the permission is checked again, so a permission
     * granted there dismisses the dialog.
     */
    private val notificationPermissionSettingsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkNotificationPermissions()
        }
    /**
     * Maps each permission outcome to the bottom dialog: granted closes it, and the other two
     * outcomes open it with different button actions.
     */
    private val notificationPermission = registerPermission { result ->
        when (result) {
            PermissionState.Granted -> {
                hideNotificationPermissionDialog()
            }
            PermissionState.Denied -> {
                // Its button re-runs the permission request, so the user can keep retrying from
                // the dialog.
                showNotificationPermissionDialog(isCancelableDialog = true) { checkNotificationPermissions() }
            }
            PermissionState.PermanentlyDenied -> {
                // The system prompt is no longer shown in this case, so the button opens the
                // settings screen through the launcher above instead.
                showNotificationPermissionDialog(
                    isPermanentlyDenied = true,
                    isCancelableDialog = true,
                    onClickListener = { notificationPermissionSettingsResult.launch(getNotificationPermissionSettingsIntent()) }
                )
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: LoginViewModelFactory

    @Inject
    lateinit var navigationController: NavigationLoginController

    /**
     * Set only in initViewModel; it is read by the SMS, token and keyboard callbacks.
     */
    lateinit var viewModel: LoginUnionViewModel

    private lateinit var smsReceiveManager: SmsReceiveManager

    private lateinit var captchaManager: CaptchaManager

    private lateinit var attestationAppManager: AttestationAppManager

    /**
     * Tracks whether a captcha is in progress, so that a cancel is reported once, either by the
     * captcha callback or on resume.
     */
    val reCaptchaDialogCancelListener: ReCaptchaDialogCancelListener = ReCaptchaDialogCancelListener()

    private lateinit var binding: ActivityBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Traces the time to first frame under the name "login_activity".
        PerformanceUtils.addTraceForTheFirstFrameDoneRendering(view, "login_activity")
        navigationController.openLoginPhoneFragment()
        // The three managers must exist before initViewModel, because its observers call them;
        // they are lateinit, and reading one early would throw.
        initSmsReceiveManager()
        initCaptchaManager()
        initAttestationManager()
        initViewModel()
        initTokenPush()
        checkNotificationPermissions()
        // Each keyboard show or hide is passed to the view model as a boolean.
        KeyboardEventListener(this) { isVisible ->
            viewModel.startChangeKeyBoardStateEvent(isVisible)
        }
    }

    override fun onResume() {
        super.onResume()
        // If the captcha flag is still set when the screen comes back, the flag is cleared and the
        // attempt is reported to the view model as cancelled.
        reCaptchaDialogCancelListener.runIfDialogShowed {
            reCaptchaDialogCancelListener.dialogDismiss()
            viewModel.handleVerifyCaptchaCancelResult()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the captcha manager and unregisters the SMS receiver, tying both to this
        // activity's lifetime.
        captchaManager.shutDown()
        smsReceiveManager.unRegisterSmsReceiver()
    }

    private fun checkNotificationPermissions() {
        launchSinglePermissionForPushNotification(notificationPermission)
    }

    private fun initTokenPush() {
        // The push token is requested only once the lifecycle reaches STARTED, and its result,
        // with any error data, goes to the view model.
        launchWhenAtLeastLifecycleStateStarted(this) {
            generateTokenPush(this@LoginActivity) { resultTokenWithErrorData ->
                viewModel.setTokenPushResult(resultTokenWithErrorData)
            }
        }
    }

    private fun initCaptchaManager() {
        captchaManager = CaptchaManager(this)
    }

    private fun initAttestationManager() {
        attestationAppManager = AttestationAppManager(this)
    }

    private fun initSmsReceiveManager() {
        smsReceiveManager = SmsReceiveManager(this, object : SmsReceiveListener {
            override fun receiveSms(message: String) {
                viewModel.updateReceivedSms(message)
            }

            override fun timeOut() {
                // A timeout is only logged as a non-fatal error, and the view model is not told.
                CrashlyticsUtils.sendThrowableNonFatal("SmsReceiveListener timeOut")
            }
        })
    }

    private fun initViewModel() {
        // The factory supplies the view model, and the same instance is returned while this
        // activity's scope lives.
        viewModel = ViewModelProvider(this, viewModelFactory)[LoginUnionViewModel::class.java]
        // Each one-shot event is cleared before it is acted on.
        viewModel.openDocumentsScreenIntent.observe(this) { documentList ->
            documentList?.let {
                viewModel.clearOpenDocumentsScreenIntent()
                navigationController.showDocumentsInfoBottomDialog(documentList)
            }
        }
        viewModel.progressDialogText.observe(this) {
            // The text is resolved with this context; null or blank text hides the progress dialog
            // instead of showing it.
            val text = it?.getText(this)
            if (!text.isNullOrBlank()) {
                showProgressDialog(text)
            } else {
                hideProgressDialog()
            }
        }
        viewModel.initSmsListenerEvent.observe(this) {
            if (it != null) {
                viewModel.clearInitSmsListenerEvent()
                // Starts SMS retrieval only when the view model asks for it; the received text
                // comes back through receiveSms.
                smsReceiveManager.initAutomaticSmsReceiver()
            }
        }
        viewModel.openSmsFragmentEvent.observe(this) {
            if (it == true) {
                viewModel.clearOpenSmsFragmentEvent()
                navigationController.openSmsFragment()
            }
        }
        viewModel.currentRequestError.observe(this) {
            if (it != null) {
                // Shows the error as a snackbar on the root view; its action sends the error's
                // request tag back so the view model can retry that request.
                BottomDialogsHelper.showErrorCauseDialogSnackBar(
                    it.failureAsNetworkResult,
                    binding.root,
                    this@LoginActivity,
                    null,
                    { _ -> viewModel.applyRequestErrorCallback(it.requestTag) }
                )
                // Only this request tag's error is cleared, after the snackbar has already
                // captured it.
                viewModel.clearCurrentError(it.requestTag)
            }
        }
        viewModel.openNextActivityEvent.observe(this) {
            // A null value means the event was already consumed, so it is ignored.
            it ?: return@observe
            viewModel.clearOpenNextActivityEvent()
            when (it) {
                is ActivityNext.Registration -> {
                    // The analytics flag is true for registration and false for the main flow, as
                    // in the branch below.
                    sendAnalyticEvent(LoginScreenAnalyticEvents.generateLoginSmsOpenNextScreenEvent(true))
                    startActivity(RegistrationActivity.newInstance(this, isLoginBack = true))
                    // Finishing removes login from the back stack, so Back does not return here.
                    finish()
                }
                is ActivityNext.Main -> {
                    sendAnalyticEvent(LoginScreenAnalyticEvents.generateLoginSmsOpenNextScreenEvent(false))
                    startActivity(NavigationBetweenActivities.getIntentForFlowActivity(this, it.nextObjectRentFlowType))
                    finish()
                }
            }
        }
        viewModel.showToastErrorEvent.observe(this) {
            if (!it.isNullOrBlank()) {
                viewModel.clearShowToastErrorEvent()
                // A failure while showing the toast is reported as non-fatal instead of crashing
                // the screen.
                try {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    CrashlyticsUtils.sendThrowableNonFatal(e)
                }
            }
        }
        viewModel.sendAnalyticsCustomEvent.observe(this) {
            if (it != null) {
                viewModel.clearSendAnalyticsCustomEvent()
                sendAnalyticEvent(it)
            }
        }
        // This value is never cleared; it is sent on every emission.
        viewModel.userIdLiveData.observe(this) {
            if (!it.isNullOrBlank()) {
                sendUserId(it)
            }
        }
        viewModel.generateRecaptchaStateEvent.observe(this) {
            if (!it.isNullOrBlank()) {
                viewModel.clearGenerateRecaptchaStateEvent()
                // The flag is set before the captcha starts, so onResume can tell that a captcha
                // is still in progress.
                reCaptchaDialogCancelListener.dialogActive()
                // Each outcome clears the flag first; a cancel is forwarded only while the flag is
                // still set, which avoids reporting it twice.
                captchaManager.generateCaptcha(
                    it,
                    captchaVerifyTokenCallback = {
                        reCaptchaDialogCancelListener.dialogDismiss()
                        viewModel.handleVerifyCaptchaSuccessResult(it)
                    },
                    captchaErrorCallback = { errorMessage ->
                        reCaptchaDialogCancelListener.dialogDismiss()
                        viewModel.handleVerifyCaptchaFailureResult(errorMessage)
                    },
                    captchaCanceledCallback = {
                        reCaptchaDialogCancelListener.runIfDialogShowed {
                            reCaptchaDialogCancelListener.dialogDismiss()
                            viewModel.handleVerifyCaptchaCancelResult()
                        }
                    }
                )
            }
        }
        viewModel.generateVerifyAttestationAppEvent.observe(this) {
            if (!it.isNullOrBlank()) {
                viewModel.clearGenerateVerifyAttestationAppEvent()
                // The hash is saved here because each callback lambda below has its own it; every
                // result returns with the hash it was started for.
                val requestHash = it
                // The three callbacks handle success, where a null JWS becomes an empty string, a
                // plain error message, and a failure wrapped in a fixed message that carries its
                // value.
                attestationAppManager.startAttestation(
                    requestHash,
                    { result -> viewModel.handleVerifyAttestationAppSuccessResult(requestHash, result.jwsResult.orEmpty()) },
                    { viewModel.handleVerifyAttestationAppErrorResult(requestHash, it) },
                    { viewModel.handleVerifyAttestationAppErrorResult(requestHash, "Ошибка проверки Google Play Integrity [$it]") },
                )
            }
        }
    }

    /**
     * Called from the documents bottom dialog; it starts whatever intent that dialog supplies.
     */
    override fun openDocumentIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Does nothing when no fragment has the tag or it is of another type.
     */
    private fun hideNotificationPermissionDialog() {
        (supportFragmentManager.findFragmentByTag(BOTTOM_NOTIFICATION_PERMISSION_TAG) as? LocationRequiredBottomFragment)?.dismiss()
    }

    private fun showNotificationPermissionDialog(
        isPermanentlyDenied: Boolean = false,
        isCancelableDialog: Boolean = false,
        onClickListener: View.OnClickListener?,
    ) {
        // Checking the tag first keeps repeated denials from stacking copies of the dialog.
        if (supportFragmentManager.findFragmentByTag(BOTTOM_NOTIFICATION_PERMISSION_TAG) == null) {
            LocationRequiredBottomFragment.newInstance(
                titleId = R.string.bottom_dialog_notification_permission_title,
                descriptionId = R.string.bottom_dialog_notification_permission_content,
                buttonTextId =
                if (isPermanentlyDenied) R.string.bottom_dialog_notification_permission_denied_btn_text
                else R.string.bottom_dialog_notification_permission_btn_text,
                isCancelableDialog = isCancelableDialog,
                clickListener = onClickListener
            ).show(supportFragmentManager, BOTTOM_NOTIFICATION_PERMISSION_TAG)
        }
    }

    companion object {
        private const val BOTTOM_NOTIFICATION_PERMISSION_TAG = "bottom-location-required_permission"

        /**
         * Defaults to false, so callers get the task-clearing flags unless they say the app is
         * starting.
         */
        fun getLoginActivityIntent(context: Context, isStartApplication: Boolean = false): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            // Outside of app start, the login screen replaces the whole task
            if (!isStartApplication) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }
}
