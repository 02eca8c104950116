package io.dalnorio.rightcar.domain.models.history.bonuses

/**
 * The user's bonus balance. No field of it is read yet.
 */
class ProfileBonusData
