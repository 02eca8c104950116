package io.dalnorio.rightcar.domain.models.wallet

/**
 * The user's wallet accounts. No field of it is read yet.
 */
class WalletAccounts
