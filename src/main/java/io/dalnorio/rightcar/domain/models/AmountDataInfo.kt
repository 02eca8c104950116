package io.dalnorio.rightcar.domain.models

/**
 * The price the server works out for a tariff-constructor choice (time and mileage variants).
 * No field of it is read yet.
 */
class AmountDataInfo
