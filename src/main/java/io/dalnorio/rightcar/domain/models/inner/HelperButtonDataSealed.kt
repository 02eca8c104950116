package io.dalnorio.rightcar.domain.models.inner

/**
 * A helper button under a rented object's card: documents, instructions, insurance or support.
 */
sealed class HelperButtonDataSealed
