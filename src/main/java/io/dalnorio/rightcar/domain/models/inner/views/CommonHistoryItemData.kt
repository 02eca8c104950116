/*
 * Turns rental, bonus, push-notification and fine history records into one flat row model, so that
 * a single history list can render all four kinds. Each companion factory copies the source's id
 * and separator name and keeps the whole source object as untyped data. It fills only the display
 * fields that kind uses and leaves the rest at their null or false defaults.
 */
package io.dalnorio.rightcar.domain.models.inner.views

import androidx.annotation.DrawableRes
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.history.bonuses.BonusItemData
import io.dalnorio.rightcar.domain.models.history.fines.FineItemData
import io.dalnorio.rightcar.domain.models.history.push_notifications.PushNotificationItemData
import io.dalnorio.rightcar.domain.models.history.rentals.RentalItemData
import io.dalnorio.rightcar.utils.StringInner
import io.dalnorio.rightcar.utils.rental.vehicles.VehicleResourcesUtils

/**
 * As a data class, equals and hashCode include the private id, data and separatorName, so two rows
 * match only when their source objects are also equal.
 */
data class CommonHistoryItemData(
    private val id: Long,
    private val data: Any,
    private val separatorName: String,
    val labelText: String? = null,
    val valueText: String? = null,
    val descriptionText: String? = null,
    val labelSecondaryText: StringInner? = null,
    val valueSecondaryText: String? = null,
    val isChevronVisible: Boolean = false,
    val isLabelDebtVisible: Boolean = false,
    @DrawableRes val iconImageDrawableRes: Int? = null
) {

    fun getId() = id

    /**
     * Returns the source record as Any, so callers must cast it back to the type the factory
     * received, for example RentalItemData for rows built by fromRentalItemData.
     */
    fun getSavedData() = data

    fun getSeparatorName() = separatorName

    companion object {

        /**
         * Rental rows show a chevron, and a debt label only when isPaid is false. When
         * rentalObjectInfo is null, both the name text and the vehicle icon lookup receive null
         * through the safe calls.
         */
        fun fromRentalItemData(rentalItemData: RentalItemData): CommonHistoryItemData {

            return CommonHistoryItemData(
                id = rentalItemData.id,
                data = rentalItemData,
                labelText = rentalItemData.dateAndTimeValue,
                valueText = rentalItemData.clearAmountWithCurrency,
                separatorName = rentalItemData.separatorName,
                labelSecondaryText = StringInner.createSimpleText(rentalItemData.rentalObjectInfo?.fullNameOfObject),
                isChevronVisible = true,
                isLabelDebtVisible = !rentalItemData.isPaid,
                iconImageDrawableRes = VehicleResourcesUtils.getRentalDetailVehicleDrawableRes(rentalItemData.rentalObjectInfo?.type)
            )
        }

        /**
         * Bonus rows have no chevron or debt label. Their secondary label fills the invoice
         * pattern with the bonus id as text, so id 42 gives the pattern with "42".
         */
        fun fromBonusItemData(bonusItemData: BonusItemData): CommonHistoryItemData {

            return CommonHistoryItemData(
                id = bonusItemData.id,
                data = bonusItemData,
                labelText = bonusItemData.dateAndTimeValue,
                valueText = bonusItemData.clearAmountWithCurrency,
                separatorName = bonusItemData.separatorName,
                labelSecondaryText = StringInner.createPatternStringRes(R.string.rental_detail_invoice_label_pattern, listOf(bonusItemData.id.toString())),
                valueSecondaryText = bonusItemData.label
            )
        }

        /**
         * Push rows leave labelText and valueText null, put the date into the secondary label and
         * show the message as the description.
         */
        fun fromPushNotificationItemData(pushNotificationItemData: PushNotificationItemData): CommonHistoryItemData {

            return CommonHistoryItemData(
                id = pushNotificationItemData.id,
                data = pushNotificationItemData,
                labelSecondaryText = StringInner.createSimpleText(pushNotificationItemData.dateAndTimeValue),
                descriptionText = pushNotificationItemData.message,
                separatorName = pushNotificationItemData.separatorName,
                isChevronVisible = true
            )
        }

        /**
         * Fine rows always use the fixed fine label resource and show a debt label only while
         * isPaid is false.
         */
        fun fromFineItemData(fineItemData: FineItemData): CommonHistoryItemData {

            return CommonHistoryItemData(
                id = fineItemData.id,
                data = fineItemData,
                labelText = fineItemData.dateAndTimeValue,
                valueText = fineItemData.clearAmountWithCurrency,
                separatorName = fineItemData.separatorName,
                labelSecondaryText = StringInner.createStringRes(R.string.label_fine),
                isChevronVisible = true,
                isLabelDebtVisible = !fineItemData.isPaid
            )
        }
    }
}
