package io.dalnorio.rightcar.domain.models.bankcards

/**
 * The bank's page that adds a new card. No field of it is read yet.
 */
class RedirectUrl
