package io.dalnorio.rightcar.presentation.fragments.payments.bank_cards

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.domain.models.bankcards.BankCardData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * The bound bank cards: loads them (the screen asks each time it is shown, also back from the
 * bank's page), makes one the main card or deletes it (the list is loaded again after either), and
 * asks the bank for the page where a new card is added.
 */
class BankCardsViewModel(private val gatewayNew: GatewayNew) : BaseViewModel() {

    val bankCards = MutableLiveData<List<BankCardData>>()
    val openAddingPageEvent = SingleLiveEvent<String>()

    init {
        networkErrorResultsManager.updateRequestCallbacks(mapOf("bank_cards" to { loadBankCards() }))
    }

    fun loadBankCards() {
        launchAtViewModelScope {
            showProgressDialog()
            val cardsNR = async(Dispatchers.IO) { gatewayNew.getBankCards() }.await()
            clearProgressDialog()
            if (cardsNR.isSuccess) bankCards.postValue(cardsNR.data?.items.orEmpty())
            else addNewRequestError(cardsNR.failure, "bank_cards")
        }
    }

    fun setBankCardAsMain(card: BankCardData) = changeCard { gatewayNew.setBankCardAsMain(card.id) }

    fun deleteBankCard(card: BankCardData) = changeCard { gatewayNew.deleteBankCard(card.id) }

    fun startAddingBankCard(pageContentType: String) {
        launchAtViewModelScope {
            showProgressDialog()
            val redirectNR = async(Dispatchers.IO) { gatewayNew.addNewBankCard(pageContentType) }.await()
            clearProgressDialog()
            val url = redirectNR.data?.url
            if (redirectNR.isSuccess && !url.isNullOrBlank()) openAddingPageEvent.postValue(url)
            else addNewRequestError(redirectNR.failure, "bank_card_add")
        }
    }

    fun clearOpenAddingPageEvent() {
        openAddingPageEvent.call()
    }

    private fun changeCard(request: suspend () -> io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew<*>) {
        launchAtViewModelScope {
            showProgressDialog()
            val result = async(Dispatchers.IO) { request() }.await()
            clearProgressDialog()
            if (result.isSuccess) loadBankCards() else addNewRequestError(result.failure, "bank_card_change")
        }
    }
}
