package io.dalnorio.rightcar.domain.models.inner.amount

data class AmountCurrencyData(
    private val amount: String? = null,
    private val currency: String? = null,
    private val defaultAmountWithCurrency: String? = null
) {

    fun getAmount(): String? = amount

    fun getCurrency(): String? = currency

    /**
     * Checks a financial info item. If value of the amount is not zero or null then true
     */

    fun isNotAmountZeroOrNull(): Boolean {
        // Text that does not parse as a number counts as null, and "0" and "0.00" both count as
        // zero.
        return !(amount?.toDoubleOrNull() == null || amount.toDoubleOrNull() == 0.0)
    }

    fun getAmountWithCurrency(): String? =
        when {
            // A non-blank preset string overrides amount and currency, so "150" with "RUB" gives
            // "150 RUB" only when no preset is set.
            !defaultAmountWithCurrency.isNullOrBlank() -> defaultAmountWithCurrency
            amount == null && currency.isNullOrBlank() -> null
            amount == null -> currency
            !currency.isNullOrBlank() -> "${amount} $currency"
            else -> amount
        }

}
