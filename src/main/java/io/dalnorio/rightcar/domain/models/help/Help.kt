package io.dalnorio.rightcar.domain.models.help

/**
 * The help and FAQ content. No field of it is read yet.
 */
class Help
