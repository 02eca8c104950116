package io.dalnorio.rightcar.domain.models.bankcards

/**
 * The user's bank cards. No field of it is read yet.
 */
class BankCards
