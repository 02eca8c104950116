/*
 * Holds paid and debtor amounts; empty means no nonzero numeric debt and no displayable paid text.
 */
package io.dalnorio.rightcar.domain.models.inner.amount

data class PaidCommonInfo(
    val paid: AmountCurrencyData? = null,
    val debtor: AmountCurrencyData? = null
) {

    val isEmptyInfo: Boolean
        get() = debtor?.isNotAmountZeroOrNull() != true && paid?.getAmountWithCurrency().isNullOrBlank()

}
