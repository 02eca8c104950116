package io.dalnorio.rightcar.presentation.fragments.payments.wallet

import androidx.lifecycle.MutableLiveData
import io.dalnorio.rightcar.domain.models.wallet.WalletAccountData
import io.dalnorio.rightcar.domain.models.wallet.WalletPacketData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Loads the wallet's accounts and the packets for sale. Buying a packet either leads to the
 * bank's confirmation page or, paid at once, reloads the wallet and reports success.
 */
class WalletViewModel(private val useCase: WalletUseCase) : BaseViewModel() {

    val walletAccounts = MutableLiveData<List<WalletAccountData>>()
    val walletPackets = MutableLiveData<List<WalletPacketData>>()
    val open3dsPageEvent = SingleLiveEvent<String>()
    val packetPaidEvent = SingleLiveEvent<Boolean>()

    init {
        networkErrorResultsManager.updateRequestCallbacks(mapOf("wallet" to { loadWallet() }))
        loadWallet()
    }

    fun loadWallet() {
        launchAtViewModelScope {
            showProgressDialog()
            val accountsNR = async(Dispatchers.IO) { useCase.getWalletAccounts() }.await()
            val packetsNR = async(Dispatchers.IO) { useCase.getWalletPackets() }.await()
            clearProgressDialog()
            if (accountsNR.isSuccess && packetsNR.isSuccess) {
                walletAccounts.postValue(accountsNR.data?.items.orEmpty())
                walletPackets.postValue(packetsNR.data?.items.orEmpty())
            } else {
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

    fun clearOpen3dsPageEvent() {
        open3dsPageEvent.call()
    }

    fun clearPacketPaidEvent() {
        packetPaidEvent.call()
    }
}
