/*
 * Passes the wallet requests straight to GatewayNew and returns each NetworkResultNew unchanged,
 * so callers check success and failure themselves. A refund takes two calls on the same account
 * id: the refund information first, then the refund.
 */
package io.dalnorio.rightcar.presentation.fragments.payments.wallet

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.wallet.AccountPacketBuy
import io.dalnorio.rightcar.domain.models.wallet.WalletAccountRefundInfo
import io.dalnorio.rightcar.domain.models.wallet.WalletAccounts
import io.dalnorio.rightcar.domain.models.wallet.WalletPackets
import javax.inject.Inject

/**
 * The wallet calls: its accounts, the packets that top it up, buying one and a refund from an account.
 */
class WalletUseCase @Inject constructor(private val gatewayNew: GatewayNew) {

    suspend fun getWalletAccounts(): NetworkResultNew<WalletAccounts> = gatewayNew.getWalletAccounts()

    suspend fun getWalletPackets(): NetworkResultNew<WalletPackets> = gatewayNew.getWalletPackets()

    suspend fun buyWalletPacket(packetId: String): NetworkResultNew<AccountPacketBuy> =
        gatewayNew.buyWalletPacket(packetId, autoPayDebtors = true)

    /**
     * The result feeds the refund confirmation, whose accepted action then calls
     * refundFromWalletAccount.
     */
    suspend fun getAccountRefundInformation(accountId: String): NetworkResultNew<WalletAccountRefundInfo> =
        gatewayNew.getAccountRefundInformation(accountId)

    suspend fun refundFromWalletAccount(accountId: String): NetworkResultNew<Message> =
        gatewayNew.refundFromWalletAccount(accountId)
}
