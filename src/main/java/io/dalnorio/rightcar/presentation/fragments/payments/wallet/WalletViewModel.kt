/*
 * Drives the wallet screen from a use case. loadWallet fetches the accounts and then the packets
 * on the IO dispatcher, and it publishes both lists only when both calls succeed; otherwise it
 * files one request error under the tag "wallet". buyPacket, loadRefundInfo and refund each wrap
 * one call in the shared progress dialog and answer through one-shot events. A packet paid at
 * once, or a successful refund, runs loadWallet again. loadRefundInfo reads walletAccounts, so it
 * needs a finished load first.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.wallet

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.wallet.WalletAccountData
import io.dalnorio.rightcar.domain.models.wallet.WalletAccountRefundInfo
import io.dalnorio.rightcar.domain.models.wallet.WalletPacketData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads the wallet's accounts and the packets for sale. Buying a packet either leads to the
 * bank's confirmation page or, paid at once, reloads the wallet and reports success. A refund from
 * the first account shows the backend's refund text first; its answer is shown as it comes.
 */
class WalletViewModel(private val useCase: WalletUseCase) : BaseViewModel() {

    val walletAccounts = MutableLiveData<List<WalletAccountData>>()
    val walletPackets = MutableLiveData<List<WalletPacketData>>()
    val open3dsPageEvent = SingleLiveEvent<String>()
    val packetPaidEvent = SingleLiveEvent<Boolean>()
    val refundInfoEvent = SingleLiveEvent<Pair<WalletAccountData, WalletAccountRefundInfo>?>()
    val refundResultEvent = SingleLiveEvent<NetworkResultNew<Message>?>()

    init {
        // Registers loadWallet as the retry for the "wallet" tag, which is the tag loadWallet
        // files its failures under, so a retry reloads both lists.
        networkErrorResultsManager.updateRequestCallbacks(mapOf("wallet" to { loadWallet() }))
        loadWallet()
    }

    fun loadWallet() {
        launchAtViewModelScope {
            showProgressDialog()
            // Each async is awaited at once, so the two requests run one after the other, accounts
            // first, rather than in parallel.
            val accountsNR = async(Dispatchers.IO) { useCase.getWalletAccounts() }.await()
            val packetsNR = async(Dispatchers.IO) { useCase.getWalletPackets() }.await()
            clearProgressDialog()
            // Both lists are posted together or not at all, so the screen never shows accounts
            // without packets.
            if (accountsNR.isSuccess && packetsNR.isSuccess) {
                walletAccounts.postValue(accountsNR.data?.items.orEmpty())
                walletPackets.postValue(packetsNR.data?.items.orEmpty())
            } else {
                // When both calls fail, the elvis reports only the accounts failure.
                addNewRequestError(accountsNR.failure ?: packetsNR.failure, "wallet")
            }
        }
    }

    fun buyPacket(packet: WalletPacketData) {
        launchAtViewModelScope {
            showProgressDialog()
            val buyNR = async(Dispatchers.IO) { useCase.buyWalletPacket(packet.id) }.await()
            clearProgressDialog()
            val confirmationUrl = buyNR.data?.url
            // The order of the branches matters. A failed call is reported first. A success with a
            // non-blank url must be confirmed on the bank's page. Any other success, including a
            // null or blank url, counts as paid at once: the paid event fires and the wallet is
            // reloaded.
            when {
                !buyNR.isSuccess -> addNewRequestError(buyNR.failure, "wallet_packet_buy")
                !confirmationUrl.isNullOrBlank() -> open3dsPageEvent.postValue(confirmationUrl)
                else -> {
                    packetPaidEvent.postValue(true)
                    loadWallet()
                }
            }
        }
    }

    /**
     * Asks for the refund text of the first account, which the screen shows for confirmation.
     */
    fun loadRefundInfo() {
        // Returns without a request while no accounts are loaded or the list is empty; only the
        // first account is ever asked about.
        val account = walletAccounts.value?.firstOrNull() ?: return
        launchAtViewModelScope {
            showProgressDialog()
            val infoNR = async(Dispatchers.IO) { useCase.getAccountRefundInformation(account.id) }.await()
            clearProgressDialog()
            // Pairs the account with its text so that the confirmation can pass that same account
            // to refund.
            if (infoNR.isSuccess) refundInfoEvent.postValue(account to infoNR.data!!)
            else addNewRequestError(infoNR.failure, "wallet_refund")
        }
    }

    fun refund(account: WalletAccountData) {
        launchAtViewModelScope {
            showProgressDialog()
            val refundNR = async(Dispatchers.IO) { useCase.refundFromWalletAccount(account.id) }.await()
            clearProgressDialog()
            // Posted whether or not the call succeeded, so the screen shows the message or the
            // error; refund failures do not go through addNewRequestError.
            refundResultEvent.postValue(refundNR)
            // Only a successful refund reloads the balances.
            if (refundNR.isSuccess) loadWallet()
        }
    }

    fun clearRefundInfoEvent() {
        refundInfoEvent.call()
    }

    fun clearRefundResultEvent() {
        refundResultEvent.call()
    }

    fun clearOpen3dsPageEvent() {
        open3dsPageEvent.call()
    }

    fun clearPacketPaidEvent() {
        packetPaidEvent.call()
    }
}
