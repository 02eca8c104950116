package io.dalnorio.rightcar.domain.models.wallet

/**
 * The wallet packets on sale. No field of it is read yet.
 */
class WalletPackets
