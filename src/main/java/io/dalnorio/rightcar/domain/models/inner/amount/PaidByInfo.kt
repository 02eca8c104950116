/*
 * Groups amounts paid by card, bonuses and account; the info counts as empty when none of them
 * holds a nonzero numeric amount.
 */
package io.dalnorio.rightcar.domain.models.inner.amount

data class PaidByInfo(
    val card: AmountCurrencyData? = null,
    val bonuses: AmountCurrencyData? = null,
    val account: AmountCurrencyData? = null
) {

    val isEmptyInfo: Boolean
        get() = card?.isNotAmountZeroOrNull() != true &&
                bonuses?.isNotAmountZeroOrNull() != true &&
                account?.isNotAmountZeroOrNull() != true

}
