/*
 * Fetches the FAQ through the gateway and exposes the outcome as two streams: the item list on
 * success, and the whole failed result as a one-shot event. Loading starts as soon as the view
 * model is built. The network call runs on the IO dispatcher, and the results are posted back with
 * postValue.
 */
package io.dalnorio.rightcar.presentation.fragments.about_service.faq

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.help.Help
import io.dalnorio.rightcar.domain.models.help.HelpItemData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads the questions and answers of the FAQ; a failed load is handed to the screen once.
 */
class FaqViewModel(private val gatewayNew: GatewayNew) : BaseViewModel() {

    val faqItems = MutableLiveData<List<HelpItemData>>()
    val loadErrorEvent = SingleLiveEvent<NetworkResultNew<Help>?>()

    init {
        // The first load needs no call from the screen, because building the view model starts it.
        loadFaq()
    }

    fun loadFaq() {
        launchAtViewModelScope {
            showProgressDialog()
            // The request runs on Dispatchers.IO. The coroutine suspends until it returns, so the
            // progress is cleared only after the result arrives.
            val helpNR = async(Dispatchers.IO) { gatewayNew.getHelp() }.await()
            clearProgressDialog()
            // A success with null data or null items still posts an empty list, so the adapter
            // always gets a non-null list.
            if (helpNR.isSuccess) faqItems.postValue(helpNR.data?.items.orEmpty())
            else loadErrorEvent.postValue(helpNR)
        }
    }

    fun clearLoadErrorEvent() {
        loadErrorEvent.call()
    }
}
