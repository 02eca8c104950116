package io.dalnorio.rightcar.domain.models.wallet

/**
 * The text shown before a refund from a wallet account. No field of it is read yet.
 */
class WalletAccountRefundInfo
