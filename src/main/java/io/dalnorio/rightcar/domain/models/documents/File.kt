package io.dalnorio.rightcar.domain.models.documents

/**
 * One of the service's documents (rules, offer, policy). No field of it is read yet.
 */
class File
