package io.dalnorio.rightcar.domain.models.history.rentals

/**
 * One invoice of an archived rental, with its statistic. No field of it is read yet.
 */
class RentalInvoiceData
