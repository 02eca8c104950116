package io.dalnorio.rightcar.domain.models

/**
 * The user's debts to the service (debtor statistic). No field of it is read yet.
 */
class ServiceDebtInfo
