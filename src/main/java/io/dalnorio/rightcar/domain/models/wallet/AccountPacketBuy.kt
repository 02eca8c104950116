package io.dalnorio.rightcar.domain.models.wallet

/**
 * The answer to buying a wallet packet. No field of it is read yet.
 */
class AccountPacketBuy
