package io.dalnorio.rightcar.domain.models.rentdetails

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.inner.amount.AmountCurrencyData
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import kotlinx.parcelize.Parcelize

/**
 * Extra blocks of a current rental; debtor is the unpaid debt that blocks the rental, if any.
 */
@Parcelize
data class RentalBlocks(
    @Expose
    @SerializedName("debtor")
    private val debtor: AmountInfo? = null
) : Parcelable {

    fun getRentalDebtorInfo(): AmountCurrencyData? =
        debtor?.let { AmountCurrencyData(amount = it.amountValue, currency = it.amountCurrency) }
}
