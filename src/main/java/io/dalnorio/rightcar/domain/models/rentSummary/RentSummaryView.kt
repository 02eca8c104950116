/*
 * Turns the raw amounts of a rental result into the shapes the result sheet needs. The amounts
 * stay private. The getters rebuild their views on each read, converting every AmountInfo through
 * toAmountCurrencyData, so a missing amount becomes a null entry.
 */
package io.dalnorio.rightcar.domain.models.rentSummary

import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.inner.amount.AmountCurrencyData
import io.dalnorio.rightcar.domain.models.inner.amount.PaidByInfo
import io.dalnorio.rightcar.domain.models.inner.amount.PaidCommonInfo
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import kotlinx.parcelize.Parcelize

/**
 * The rental result as the result sheet shows it, for the object it belongs to.
 */
@Parcelize
data class RentSummaryView(
    val objectId: String,
    private val amount: AmountInfo?,
    val duration: String?,
    private val paid: AmountInfo?,
    private val debtor: AmountInfo?,
    private val byCard: AmountInfo?,
    private val byBonus: AmountInfo?,
    private val byAccount: AmountInfo?
) : Parcelable {

    /**
     * The formatted total, or null if the amount is missing.
     */
    val totalAmountWithCurrency: String?
        get() = amount?.getAmountValueWithCurrency()

    /**
     * Pairs what was paid with what is still owed. Either part is null when the server sent no
     * amount.
     */
    val paidCommonInfo: PaidCommonInfo
        get() = PaidCommonInfo(paid = paid.toAmountCurrencyData(), debtor = debtor.toAmountCurrencyData())

    /**
     * Splits the payment by source: card, bonuses and account.
     */
    val paidByInfo: PaidByInfo
        get() = PaidByInfo(
            card = byCard.toAmountCurrencyData(),
            bonuses = byBonus.toAmountCurrencyData(),
            account = byAccount.toAmountCurrencyData()
        )

    /**
     * Copies only the value and currency of an AmountInfo. A null input gives a null result.
     */
    private fun AmountInfo?.toAmountCurrencyData(): AmountCurrencyData? =
        this?.let { AmountCurrencyData(amount = it.amountValue, currency = it.amountCurrency) }
}
