/*
 * Runs the phone login screen. Sending the SMS code goes through AttestationAndCaptchaManager: the
 * flow starts in startSignUpRequest, and the manager calls back into getServerNonce, the captcha
 * and attestation event emitters, and signUp; the view's verification results are fed back through
 * the handle* functions. Logging in chains signIn, then loadProfile, loadSubscriptions and
 * loadNotifications, which picks the next activity. Shared state includes currentPhoneNumber,
 * verificationCode, the isSignUpActivated guard, selectedCodeReceiveVariant and codeTimeReset.
 * One-shot results reach the view through SingleLiveEvent fields, each with a clear function, and
 * failed requests are retried through the keys registered in init.
 */
package io.dalnorio.rightcar.presentation.activities.login

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.dalnorio.rightcar.data.repositories.NotificationRepository
import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.RentalFlowsRepository
import io.dalnorio.rightcar.data.repositories.Repository
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.entities.setup.SetupAttestationCaptcha
import io.dalnorio.rightcar.domain.models.AuthInfoUI
import io.dalnorio.rightcar.domain.models.AuthVariantSealed
import io.dalnorio.rightcar.domain.models.SignUpData
import io.dalnorio.rightcar.domain.models.documents.File
import io.dalnorio.rightcar.domain.models.documents.Files
import io.dalnorio.rightcar.domain.models.inner.ResultTokenWithErrorData
import io.dalnorio.rightcar.domain.models.setup.captcha.AttestationServerNonceData
import io.dalnorio.rightcar.domain.profile.ProfileData
import io.dalnorio.rightcar.extensions.getSmsCodeFromMessage
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.utils.analytics.events.login.LoginScreenAnalyticEvents
import io.dalnorio.rightcar.utils.managers.AttestationAndCaptchaManager
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * gatewayNew, profileRepository and notificationRepository are internal rather than private, so
 * code elsewhere in the module can reach them.
 */
class LoginUnionViewModel(
    internal val gatewayNew: GatewayNew,
    private val preferencesHelper: PreferencesHelper,
    private val userPreferences: UserPreferences,
    private val repository: Repository,
    internal val profileRepository: ProfileRepository,
    private val rentalFlowsRepository: RentalFlowsRepository,
    internal val notificationRepository: NotificationRepository,
) : BaseViewModel() {

    private var currentPhoneNumber: String = ""
    private var verificationCode = ""

    /**
     * Assigned once in init from preferencesHelper. loadNotifications reads it to choose between
     * the registration and main screens.
     */
    private val isRegistrationSkip: Boolean

    //state of wanted register user in a current iteration of registration process
    private var isSignUpActivated: AtomicBoolean = AtomicBoolean(false)

    val openDocumentsScreenIntent = SingleLiveEvent<List<File>>()

    /**
     * Cache for the documents request. Null means not loaded yet or the last load failed, so
     * prepareDocumentsList fetches again. After a success it holds a list, possibly empty, and is
     * reused without a new request.
     */
    private var documentsList: List<File>? = null

    val openSmsFragmentEvent = SingleLiveEvent<Boolean>()
    internal val openNextActivityEvent = SingleLiveEvent<ActivityNext>()
    val changeKeyBoardStateEvent = SingleLiveEvent<Boolean>()
    val generateRecaptchaStateEvent = SingleLiveEvent<String>()
    val generateVerifyAttestationAppEvent = SingleLiveEvent<String>()
    val showToastErrorEvent = SingleLiveEvent<String>()
    val initSmsListenerEvent = SingleLiveEvent<Boolean>()

    val signUpNegativeResultLiveData = SingleLiveEvent<NetworkResultNew<SignUpData>>()

    val userIdLiveData = SingleLiveEvent<String>()

    /**
     * Receives the remaining seconds of the resend countdown that startTimer posts.
     */
    var smsTimerLiveData = MutableLiveData<Long>()

    //time when to block resending of sms codes
    private var codeTimeReset = 60
    /**
     * Holds the last SMS code extracted from an incoming message. updateReceivedSms compares new
     * codes against it to drop duplicates.
     */
    var lastSmsCode = SingleLiveEvent<String>()

    /**
     * True when the loaded profile does not report isDocuments as true. A missing profile or a
     * null flag also counts as needing documents.
     */
    private var isProfileDocumentNeed = false

    //whether the sms code screen is currently shown
    private var isCurrentScreenSms: Boolean = false

    private val _authInfoUILiveData = MutableLiveData<AuthInfoUI>()
    val authInfoUILiveData: MutableLiveData<AuthInfoUI>
        get() = _authInfoUILiveData

    /**
     * Counts taps on the send SMS button on the phone screen. Only startSignUpRequest with
     * eventFromView set increments it, and nothing in this class resets it.
     */
    private var countOfClickSendSmsBtnFromLoginPhone = 0L

    /**
     * Extracts a code from the message text and posts it only if it is non-blank and differs from
     * lastSmsCode. For example, the same code arriving twice is posted once. The comparison uses
     * the value already delivered, not a post still pending.
     */
    fun updateReceivedSms(message: String?) {
        val newCode = message?.getSmsCodeFromMessage()
        if (newCode != null && newCode.isNotBlank() && newCode != lastSmsCode.value) {
            lastSmsCode.postValue(newCode)
        }
    }

    /**
     * Saves the push token generation result to user preferences inside a view model coroutine.
     */
    fun setTokenPushResult(tokenPushResult: ResultTokenWithErrorData) {
        launchAtViewModelScope {
            userPreferences.saveTokenPushGenerationResult(tokenPushResult)
        }
    }

    /**
     * Reuses the cached list when present and reports the request as successful for analytics
     * without calling the server. The init block also registers this as the retry action for the
     * "documents" error key.
     */
    fun prepareDocumentsList() {
        if (documentsList == null) {
            loadDocuments()
        } else {
            startSendingAnalyticsCustomEvent(LoginScreenAnalyticEvents.generateDocumentsRequestExecuteEvent(true))
            startOpenDocumentsScreenIntent(documentsList!!)
        }
    }

    fun setCurrentScreenLoginPhone() {
        isCurrentScreenSms = false
        startSendingAnalyticsCustomEvent(LoginScreenAnalyticEvents.generateLoginPhoneOpenedEvent())
    }

    fun setCurrentScreenLoginSms() {
        isCurrentScreenSms = true
        startSendingAnalyticsCustomEvent(LoginScreenAnalyticEvents.generateLoginSmsOpenedEvent())
    }

    fun getPhoneNumber(): String {
        return currentPhoneNumber
    }

    fun setPhoneNumber(phone: String) {
        currentPhoneNumber = phone
    }

    fun updateVerificationCode(code: String) {
        verificationCode = code
    }


    /**
     * START BLOCK of events functions
     */

    fun clearSignUpNegativeResultLiveData() {
        // Each clear function below calls call() on its matching event. Each start function below
        // posts a value only when it differs from the event's current value.
        signUpNegativeResultLiveData.call()
    }

    fun clearOpenDocumentsScreenIntent() {
        openDocumentsScreenIntent.call()
    }

    fun clearOpenSmsFragmentEvent() {
        openSmsFragmentEvent.call()
    }

    fun clearOpenNextActivityEvent() {
        openNextActivityEvent.call()
    }

    fun clearChangeKeyBoardStateEvent() {
        changeKeyBoardStateEvent.call()
    }

    fun clearGenerateRecaptchaStateEvent() {
        generateRecaptchaStateEvent.call()
    }

    fun clearGenerateVerifyAttestationAppEvent() {
        generateVerifyAttestationAppEvent.call()
    }

    fun clearShowToastErrorEvent() {
        showToastErrorEvent.call()
    }

    fun clearInitSmsListenerEvent() {
        initSmsListenerEvent.call()
    }

    private fun startOpenDocumentsScreenIntent(documents: List<File>) {
        openDocumentsScreenIntent.postValue(documents)
    }

    private fun startSmsScreenIntent() {
        if (openSmsFragmentEvent.value != true) openSmsFragmentEvent.postValue(true)
    }

    private fun startNextActivityEvent(activity: ActivityNext) {
        if (activity != openNextActivityEvent.value) openNextActivityEvent.postValue(activity)
    }

    fun startChangeKeyBoardStateEvent(isKeyboardOpen: Boolean) {
        // Unlike the other start functions, this one assigns the value synchronously instead of
        // posting it.
        if (changeKeyBoardStateEvent.value != isKeyboardOpen) changeKeyBoardStateEvent.value = isKeyboardOpen
    }

    private fun startGenerateRecaptchaStateEvent(secureKey: String) {
        if (secureKey != generateRecaptchaStateEvent.value) generateRecaptchaStateEvent.postValue(
            secureKey
        )
    }

    private fun startGenerateVerifyAttestationAppEvent(requestHash: String) {
        if (requestHash != generateVerifyAttestationAppEvent.value) generateVerifyAttestationAppEvent.postValue(
            requestHash
        )
    }

    private fun startShowToastErrorEvent(message: String) {
        if (message != showToastErrorEvent.value) showToastErrorEvent.postValue(message)
    }

    private fun startInitSmsListenerEvent() {
        if (initSmsListenerEvent.value != true) initSmsListenerEvent.postValue(true)
    }

    /**
     * END BLOCK of events functions
     */


    private fun loadDocuments() {
        // Shows progress, fetches on the IO dispatcher, and clears progress before inspecting the
        // result.
        showProgressDialog()
        launchAtViewModelScope {
            val documentsNR = async(Dispatchers.IO) { gatewayNew.getDocuments() }.await()
            clearProgressDialog()

            if (documentsNR.isSuccess) {
                documentsList =
                    (documentsNR.data as? Files)?.files?.takeIf { it.isNotEmpty() } ?: emptyList()
                startSendingAnalyticsCustomEvent(LoginScreenAnalyticEvents.generateDocumentsRequestExecuteEvent(true))
                startOpenDocumentsScreenIntent(documentsList!!)
            } else {
                startSendingAnalyticsCustomEvent(
                    LoginScreenAnalyticEvents.generateDocumentsRequestExecuteEvent(
                        isSuccess = false,
                        errorMessage = documentsNR.getExceptionMessageForAnalytics()
                    )
                )
                // Registers the failure under "documents", which init maps back to
                // prepareDocumentsList.
                addNewRequestError(documentsNR.failure, "documents")
            }
        }
    }


    /**
     * SignUp functions
     */

    private suspend fun getSetupCaptcha(): SetupAttestationCaptcha? {
        return repository.getSetupCaptcha()
    }

    private fun signUp(
        phoneNumber: String?,
        captchaResult: ResultTokenWithErrorData,
        attestationResult: ResultTokenWithErrorData
    ) {
        // With no phone number the flow ends at once, the flag is released and the progress cleared, so the
        // user can try again.
        if (phoneNumber.isNullOrBlank()) {
            clearIsSignUpActivated()
            clearProgressDialog()
            return
        }

        showProgressDialog()

        // Posted before the request starts, and only if the listener event is not already true.
        startInitSmsListenerEvent()

        launchAtViewModelScope {
            // selectedCodeReceiveVariant is read when the IO block runs, so it carries whichever
            // variant startSignUpMainRequest or startSignUpAdditionalRequest last set.
            val signUpNR = async(Dispatchers.IO) {
                profileRepository.signUp(
                    phoneNumber,
                    captchaResult,
                    attestationResult,
                    selectedCodeReceiveVariant
                )
            }.await()

            // Cleared on success and failure alike, so every later sign-up must collect a new
            // captcha and attestation result.
            attestationAndCaptchaManager.run {
                clearCaptchaResult()
                clearAttestationAppResult()
            }

            if (signUpNR.isSuccess) {
                // updateAuthInfoUI runs before startTimer, so the countdown starts from the
                // server's codeTimeReset. Resetting the variant afterwards means a plain
                // startSignUpRequest sends none. The phone is stored so signIn can use it as its
                // default.
                updateAuthInfoUI(signUpNR.data!!.authInfoUI!!)
                selectedCodeReceiveVariant = null
                currentPhoneNumber = phoneNumber
                startSendingAnalyticsCustomEvent(
                    LoginScreenAnalyticEvents.generateSignUpRequestExecuteEvent(
                        isSuccess = true,
                        isCurrentScreenSmsFragment = isCurrentScreenSms
                    )
                )
                startSmsScreenIntent()
                startTimer()
            } else {
                startSendingAnalyticsCustomEvent(
                    LoginScreenAnalyticEvents.generateSignUpRequestExecuteEvent(
                        isSuccess = false,
                        isCurrentScreenSmsFragment = isCurrentScreenSms,
                        errorMessage = signUpNR.getExceptionMessageForAnalytics()
                    )
                )
            }

            // Released after both branches, so the next tap can start a new flow.
            clearIsSignUpActivated()
            clearProgressDialog()

            // Despite the field name, every result is posted here, including successes, as long as
            // it differs from the current value.
            if (signUpNegativeResultLiveData.value != signUpNR) signUpNegativeResultLiveData.postValue(
                signUpNR
            )
        }
    }


    /**
     * Requests a server nonce for app attestation and continues the sign up with it.
     */

    private fun getServerNonce() {
        // Invoked by the manager through its getServerNonce lambda. On success, progress stays
        // visible because the flow continues: the nonce is stored and prepareDataAndStartSignUp is
        // called again.
        showProgressDialog()
        launchAtViewModelScope {
            val nrn = async(Dispatchers.IO) {
                gatewayNew.getAttestationServerNonce()
            }.await()

            if (nrn.isSuccess) {
                val attestationNonce = (nrn.data as AttestationServerNonceData?)
                attestationAndCaptchaManager.updateAttestationNonce(attestationNonce)
                attestationAndCaptchaManager.prepareDataAndStartSignUp()
            } else {
                // On failure the flow stops here, so both progress and the sign-up guard are
                // released before the error is recorded.
                clearProgressDialog()
                clearIsSignUpActivated()
                addNewRequestError(nrn.failure, "server_nonce")
            }
        }
    }

    fun clearIsSignUpActivated() {
        isSignUpActivated.set(false)
    }

    /**
     * Property initializers and init run in declaration order. The init block further down depends
     * on this property through initializeCaptchaKey, so that block must stay below it. The signUp
     * lambda reads currentPhoneNumber at call time, and it maps the manager's arguments in
     * attestation-then-captcha order.
     */
    private val attestationAndCaptchaManager = AttestationAndCaptchaManager(
        getServerNonce = { getServerNonce() },
        startGenerateVerifyAttestationAppEvent = { requestHash ->
            startGenerateVerifyAttestationAppEvent(
                requestHash
            )
        },
        startGenerateRecaptchaEvent = { secureKey -> startGenerateRecaptchaStateEvent(secureKey) },
        signUp = { attestationResult, captchaResult ->
            signUp(
                phoneNumber = currentPhoneNumber,
                attestationResult = attestationResult,
                captchaResult = captchaResult,
            )
        },
    )

    /**
     * Called from init. A null captcha setup passes a null key and disables attestation.
     */
    private fun initializeCaptchaKey() {
        launchAtViewModelScope {
            val captchaSetup = async(Dispatchers.IO) { getSetupCaptcha() }.await()
            attestationAndCaptchaManager.initSetupDate(
                captchaKey = captchaSetup?.setupCaptcha,
                isAttestationAppEnabled = captchaSetup?.isAttestationEnabled ?: false
            )
        }
    }

    fun startSignUpMainRequest() {
        // Null until sign-up has produced auth info, in which case the request is sent without a
        // variant.
        selectedCodeReceiveVariant = authInfoUILiveData.value?.mainVariant
        startSignUpRequest()
    }

    fun startSignUpAdditionalRequest() {
        selectedCodeReceiveVariant = authInfoUILiveData.value?.additionalVariant
        startSignUpRequest()
    }

    fun startSignUpRequest(eventFromView: Boolean = false) {
        if (eventFromView) {
            countOfClickSendSmsBtnFromLoginPhone += 1L
            startSendingAnalyticsCustomEvent(
                LoginScreenAnalyticEvents.generateLoginPhoneUserClickSendSms(
                    countOfClickSendSmsBtnFromLoginPhone
                )
            )
        }

        // Only the first caller flips the flag and starts the flow, so repeated taps never run two
        // sign-up flows at once. The flag is released on a blank phone, on captcha cancel, on a
        // failed nonce request and when the sign-up request finishes.
        if (isSignUpActivated.compareAndSet(false, true)) {
            attestationAndCaptchaManager.prepareDataAndStartSignUp()
        }
    }

    /**
     * Each attestation callback stores its outcome against requestHash and re-enters
     * prepareDataAndStartSignUp. Cancel and error are both stored as attestationMessageError, so
     * the flow goes on carrying the message rather than stopping.
     */
    fun handleVerifyAttestationAppSuccessResult(requestHash: String, resultToken: String?) {
        attestationAndCaptchaManager.updateAttestationAppResult(
            requestHash = requestHash,
            attestationResult = resultToken
        )
        attestationAndCaptchaManager.prepareDataAndStartSignUp()
    }

    fun handleVerifyAttestationAppCancelResult(requestHash: String, cancelText: String) {
        attestationAndCaptchaManager.updateAttestationAppResult(
            requestHash = requestHash,
            attestationMessageError = cancelText
        )
        attestationAndCaptchaManager.prepareDataAndStartSignUp()
    }

    fun handleVerifyAttestationAppErrorResult(requestHash: String, errorText: String) {
        attestationAndCaptchaManager.updateAttestationAppResult(
            requestHash = requestHash,
            attestationMessageError = errorText
        )
        attestationAndCaptchaManager.prepareDataAndStartSignUp()
    }

    fun handleVerifyCaptchaSuccessResult(responseToken: String) {
        attestationAndCaptchaManager.updateCaptchaAppResult(responseToken)
        attestationAndCaptchaManager.prepareDataAndStartSignUp()
    }

    /**
     * Unlike the other handlers, a captcha cancel ends the flow: it clears progress and releases
     * the guard without calling the manager.
     */
    fun handleVerifyCaptchaCancelResult() {
        clearProgressDialog()
        clearIsSignUpActivated()
    }

    /**
     * A captcha failure does not end the flow. The error text is stored and the manager continues
     * the sign-up.
     */
    fun handleVerifyCaptchaFailureResult(errorText: String) {
        attestationAndCaptchaManager.updateCaptchaAppErrorMessage(errorText)
        attestationAndCaptchaManager.prepareDataAndStartSignUp()
    }

    /**
     * END SignUp functions
     */





    private fun loadProfile() {
        // Shows no progress of its own; on the login path it runs under the progress started by
        // signIn. It also runs as the "profile" retry.
        launchAtViewModelScope {
            val profileNR = async(Dispatchers.IO) { profileRepository.getProfile() }.await()

            if (profileNR.isSuccess) {
                isProfileDocumentNeed = (profileNR.data as? ProfileData)?.profile?.isDocuments != true

                // A missing profile or external id posts an empty string.
                val profileId = (profileNR.data as? ProfileData)?.profile?.externalId ?: ""
                userIdLiveData.postValue(profileId)

                loadSubscriptions()

            } else {
                clearProgressDialog()
                networkErrorResultsManager.addError(profileNR.failure, "profile")
            }
        }
    }

    /**
     * The subscription data itself is not used. Only success allows the chain to move on to
     * notifications.
     */
    private fun loadSubscriptions() {
        showProgressDialog()
        launchAtViewModelScope {
            val subscriptionNR = async(Dispatchers.IO) { gatewayNew.getActiveSubscriptions() }.await()

            if (subscriptionNR.isSuccess) {
                loadNotifications()

            } else {
                clearProgressDialog()
                addNewRequestError(subscriptionNR.failure, "subscriptions_active")
            }
        }
    }

    private fun loadNotifications() {
        showProgressDialog()
        launchAtViewModelScope {
            val notificationNR = async(Dispatchers.IO) { notificationRepository.getNotifications() }.await()

            if (notificationNR.isSuccess) {

                // For example, with isRegistrationSkip false and isDocuments null, the user goes
                // to Registration. With isRegistrationSkip true, the user always goes to Main with
                // the first available rental flow.
                if (!isRegistrationSkip && isProfileDocumentNeed) {
                    startNextActivityEvent(ActivityNext.Registration())

                } else {

                    startNextActivityEvent(
                        ActivityNext.Main(
                            rentalFlowsRepository.getAvailableFlows().first()
                        )
                    )
                }
            } else {
                clearProgressDialog()
                addNewRequestError(notificationNR.failure, "notifications")
            }
        }
    }

    /**
     * The defaults come from the stored phone and code, which lets the "auth" retry in init call
     * signIn() with no arguments.
     */
    fun signIn(phone: String = currentPhoneNumber, password: String = verificationCode) {
        if (phone.isNotBlank() && password.isNotBlank()) {
            showProgressDialog()

            launchAtViewModelScope {
                val authNR =
                    async(Dispatchers.IO) { profileRepository.auth(username = phone, password = password) }.await()

                if (authNR.isSuccess) {
                    startSendingAnalyticsCustomEvent(LoginScreenAnalyticEvents.generateAuthRequestExecuteEvent(true))
                    // On success the chain continues through loadProfile, which leads to
                    // subscriptions, notifications and finally the next activity.
                    loadProfile()

                } else {
                    startSendingAnalyticsCustomEvent(
                        LoginScreenAnalyticEvents.generateAuthRequestExecuteEvent(
                            isSuccess = false,
                            errorMessage = authNR.getExceptionMessageForAnalytics()
                        )
                    )
                    clearProgressDialog()
                    addNewRequestError(authNR.failure, "auth")
                }
            }
        } else {
            // With a blank phone or code no request is made and no progress is shown; only a
            // failed analytics event is sent.
            startSendingAnalyticsCustomEvent(
                LoginScreenAnalyticEvents.generateAuthRequestExecuteEvent(
                    isSuccess = false,
                    errorMessage = "phone or pass are empty"
                )
            )
        }
    }

    /**
     * Handle to the running countdown, kept so that startTimer can dispose of the previous one.
     */
    private var mSubscribe: Disposable? = null

    /**
     * Emitting on this subject stops the countdown through takeUntil.
     */
    private val subject: PublishSubject<Any> = PublishSubject.create()

    //set selected Code receive variant, by which Sms code was send
    internal var selectedCodeReceiveVariant: AuthVariantSealed? = null

    /**
     * These keys must match the strings passed to addNewRequestError and addError, so that a retry
     * reruns the step that failed.
     */
    init {
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf(
                "profile" to { loadProfile() },
                "subscriptions_active" to { loadSubscriptions() },
                "notifications" to { loadNotifications() },
                "documents" to { prepareDocumentsList() },
                "auth" to { signIn() },
            )
        )
        isRegistrationSkip = preferencesHelper.isRegistrationSkip()
        initializeCaptchaKey()
    }

    private fun startTimer() {
        // Any running countdown is disposed first, so a resend restarts the countdown instead of
        // running two at once.
        if (mSubscribe != null && !mSubscribe!!.isDisposed)
            mSubscribe!!.dispose()
        // interval emits 0 at once and then one value per second. With codeTimeReset at 60, it
        // posts 60, 59 and so on down to 0 at tick 60. At tick 61 the difference is -1, so the
        // subject fires and the stream ends. codeTimeReset is read on every tick.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(subject)
            .subscribe { secondsPassed ->
                if (codeTimeReset - secondsPassed >= 0)
                    smsTimerLiveData.postValue(codeTimeReset - secondsPassed)
                else {
                    subject.onNext(Any())
                }
            }
        // Registered with the base view model's disposables.
        addDisposable(mSubscribe!!)
    }

    private fun updateAuthInfoUI(newAuthInfoUI: AuthInfoUI) {
        // The LiveData and codeTimeReset are updated only when the new info differs from the
        // current value.
        if (_authInfoUILiveData.value != newAuthInfoUI) {
            codeTimeReset = newAuthInfoUI.codeTimeReset
            _authInfoUILiveData.postValue(newAuthInfoUI)
        }
    }
}
