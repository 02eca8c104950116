package io.dalnorio.rightcar.domain.models.contacts

/**
 * The support contacts of the service, or of one vehicle's owner. No field of it is read yet.
 */
class Contacts
