package io.dalnorio.rightcar.domain.models.rentSummary

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

/**
 * The server's result of a finished or cancelled rental: its cost and duration (seconds as text),
 * what is paid and still owed, and how it was paid.
 */
data class RentSummary(
    @Expose
    @SerializedName("amount")
    private val amount: AmountInfo? = null,
    @Expose
    @SerializedName("duration")
    private val duration: String? = null,
    @Expose
    @SerializedName("paid")
    private val paid: AmountInfo? = null,
    @Expose
    @SerializedName("debtor")
    private val debtor: AmountInfo? = null,
    @Expose
    @SerializedName("by_card")
    private val byCard: AmountInfo? = null,
    @Expose
    @SerializedName("by_bonus")
    private val byBonus: AmountInfo? = null,
    @Expose
    @SerializedName("by_account")
    private val byAccount: AmountInfo? = null
) {

    fun toRentSummaryView(objectId: String): RentSummaryView = RentSummaryView(
        objectId = objectId,
        amount = amount,
        duration = duration,
        paid = paid,
        debtor = debtor,
        byCard = byCard,
        byBonus = byBonus,
        byAccount = byAccount
    )
}
