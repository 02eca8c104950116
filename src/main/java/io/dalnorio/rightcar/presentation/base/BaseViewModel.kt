package io.dalnorio.rightcar.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.remote.rest.Failure
import io.dalnorio.rightcar.domain.models.MessageInner
import io.dalnorio.rightcar.utils.CrashlyticsUtils
import io.dalnorio.rightcar.utils.NetworkErrorResultsManager
import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base ViewModel class
 */
open class BaseViewModel : ViewModel() {

    /**
     *    ERROR MANAGER
     */

    protected val networkErrorResultsManager = NetworkErrorResultsManager()


    // For ProgressDialog in activity
    private val _progressDialogText = MutableLiveData<MessageInner?>()
    /**
     * Exposed as read-only LiveData. A null value means no progress dialog is shown.
     */
    val progressDialogText: LiveData<MessageInner?>
        get() = _progressDialogText

    // For sending analytics data
    private val _sendAnalyticsCustomEvent = SingleLiveEvent<AnalyticEvent?>()
    /**
     * Returned with its mutable SingleLiveEvent type, not narrowed to LiveData.
     */
    val sendAnalyticsCustomEvent: SingleLiveEvent<AnalyticEvent?>
        get() = _sendAnalyticsCustomEvent


    // Handler for uncaught exceptions of coroutines launched at viewModelScope
    private val errorCoroutineHandler = CoroutineExceptionHandler { _, throwable ->
        CrashlyticsUtils.sendThrowableNonFatal("launchAtViewModelScope uncaught exception: $throwable")
    }

    /**
     * [CompositeDisposable] must be cleared at [onCleared]
     */

    private val compositeDisposable = CompositeDisposable()

    /**
     * Subscriptions added here are disposed together in onCleared.
     */
    protected fun addDisposable(disposable: Disposable?){
        compositeDisposable.add(disposable!!)
    }


    /**
     * Launch [block] of code using viewModelScope
     */
    protected fun launchAtViewModelScope(block: suspend CoroutineScope.() -> Unit) {
        // The handler catches uncaught exceptions and reports them as non-fatals. A block that throws
        // stops without crashing the app.
        viewModelScope.launch(errorCoroutineHandler) { block() }
    }


    /**
     * Shows progressBarDialog with text or string resource message,
     * reports a non-fatal if both are missing
     */
    fun showProgressDialog(
        textMessage: String? = null,
        resStringMessage: Int? = R.string.message_please_waiting
    ) {
        // resStringMessage has a non-null default, so this report fires only when the caller
        // passes null explicitly and the text is null or empty. For example,
        // showProgressDialog("") still shows the default waiting string.
        if (textMessage.isNullOrEmpty() && resStringMessage == null) {
            // Crashlytics send notification
            CrashlyticsUtils.sendThrowableNonFatal(
                "showProgressBarDialog textMessage= $textMessage, resStringMessage = $resStringMessage"
            )
            return
        }

        // postValue can be called from any thread. Several posts before the main thread runs
        // collapse into the last one. Until that happens, value (and so isLoadingNow) still holds
        // the old state.
        _progressDialogText.postValue(MessageInner(textMessage, resStringMessage))
    }


    /**
     * Clear progressBarDialog displaying
     */
    fun clearProgressDialog() {
        // Posting null hides the dialog. Like the show call, value only changes once the main
        // thread handles the post.
        _progressDialogText.postValue(null)
    }


    /**
     * Post analytic event to observers
     */
    fun startSendingAnalyticsCustomEvent(customEvent: AnalyticEvent) {
        // Posted to a SingleLiveEvent, so the event is meant to be delivered once rather than
        // replayed to later observers.
        _sendAnalyticsCustomEvent.postValue(customEvent)
    }


    /**
     * Clear event of analytics
     */
    fun clearSendAnalyticsCustomEvent() {
        // Observers receive null here and have to treat it as "no event".
        _sendAnalyticsCustomEvent.postValue(null)
    }


    /**
     * Returns is progress bar dialog are seen at the screen
     */
    protected fun isLoadingNow() = _progressDialogText.value != null


    /**
     *    NETWORK ERROR RESULT MANAGER
     */

    /**
     * Returns current error or (null)
     */
    val currentRequestError: SingleLiveEvent<NetworkErrorResultsManager.RequestErrorData> get() = networkErrorResultsManager.currentLoadingError

    /**
     * Set Error at error manager
     */
    fun addNewRequestError(failure: Failure?, requestTag: String) {
        // Errors are kept per requestTag. The same tag is used to run the callback or clear the
        // error later.
        networkErrorResultsManager.addError(failure, requestTag)
    }

    /**
     * Start callback of the error with [requestTag]
     */
    fun applyRequestErrorCallback(requestTag: String) {
        networkErrorResultsManager.startCallback(requestTag)
    }

    /**
     * Clear error with [requestTag]
     */
    fun clearCurrentError(requestTag: String) {
        networkErrorResultsManager.clearError(requestTag)
    }


    override fun onCleared() {
        // Disposes all subscriptions when the ViewModel is destroyed. After dispose, anything
        // later passed to addDisposable is disposed at once instead of being kept.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
