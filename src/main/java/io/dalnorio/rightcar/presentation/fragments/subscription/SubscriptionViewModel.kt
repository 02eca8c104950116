/*
 * Each load fetches the active list and then the for-sale list, and it posts them only when both
 * requests succeed. Otherwise it records a request error under the "subscriptions" key, whose
 * registered callback loads again. The three actions share runAction, which posts every result to
 * actionResultEvent.
 */
package io.dalnorio.rightcar.presentation.fragments.subscription

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.ProfileRepository
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.MessageNew
import io.dalnorio.rightcar.domain.models.subscriptions.SubscriptionItemData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads the active subscriptions and those for sale; buying one and turning its prolongation off
 * or on answer with the backend's message, after which both lists are loaded again.
 */
class SubscriptionViewModel(private val profileRepository: ProfileRepository) : BaseViewModel() {

    val activeSubscriptions = MutableLiveData<List<SubscriptionItemData>>()
    val subscriptionsForBuy = MutableLiveData<List<SubscriptionItemData>>()
    val actionResultEvent = SingleLiveEvent<NetworkResultNew<MessageNew>?>()

    init {
        // Registers the retry under the same key that loadSubscriptions passes to
        // addNewRequestError, so a failed load can be run again.
        networkErrorResultsManager.updateRequestCallbacks(mapOf("subscriptions" to { loadSubscriptions() }))
        loadSubscriptions()
    }

    fun loadSubscriptions() {
        launchAtViewModelScope {
            showProgressDialog()
            // Each async is awaited at once, so the for-sale request starts only after the active
            // one returns; the two never run in parallel.
            val activeNR = async(Dispatchers.IO) { profileRepository.getProfileSubscriptionsActive() }.await()
            val forBuyNR = async(Dispatchers.IO) { profileRepository.getProfileSubscriptionsForBuy() }.await()
            clearProgressDialog()
            // The lists change only as a pair: if either request fails, neither is posted. Missing
            // data becomes an empty list.
            if (activeNR.isSuccess && forBuyNR.isSuccess) {
                activeSubscriptions.postValue(activeNR.data?.items.orEmpty())
                subscriptionsForBuy.postValue(forBuyNR.data?.items.orEmpty())
            } else {
                // The failure of the active list is reported first; the for-sale failure is used
                // only when the active result has none.
                addNewRequestError(activeNR.failure ?: forBuyNR.failure, "subscriptions")
            }
        }
    }

    fun buySubscription(id: Long) = runAction { profileRepository.buyProfileSubscription(id) }

    fun cancelProlongation(id: Long) = runAction { profileRepository.cancelProlongationProfileSubscription(id) }

    fun activateProlongation(id: Long) = runAction { profileRepository.makeActiveProlongationProfileSubscription(id) }

    fun clearActionResultEvent() {
        actionResultEvent.call()
    }

    /**
     * The result is posted whether it succeeded or not, so the screen can show the backend's
     * message either way. The reload that follows a success shows its own progress.
     */
    private fun runAction(request: suspend () -> NetworkResultNew<MessageNew>) {
        launchAtViewModelScope {
            showProgressDialog()
            val result = async(Dispatchers.IO) { request() }.await()
            clearProgressDialog()
            actionResultEvent.postValue(result)
            if (result.isSuccess) loadSubscriptions()
        }
    }
}
