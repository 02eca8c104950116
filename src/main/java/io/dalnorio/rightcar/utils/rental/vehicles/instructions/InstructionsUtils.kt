/*
 * Builds the lists of instruction items (text plus picture) shown when a rental starts or stops,
 * either for a booking or for a shared vehicle chosen by vehicle type and lock type. Both public
 * entry points take an InstructionResInfo of paired string and drawable ids from a data class for
 * that case. They turn each string into a SpannableString and cut the list to a count given by the
 * same data class. The private SharingUtils and BookingUtils objects pick the data class and
 * create a new instance on every call, so no state is kept between calls. For mechanic locks the
 * first item's text also carries the lock code, enlarged and bold.
 */
package io.dalnorio.rightcar.utils.rental.vehicles.instructions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.instructions.InstructionInfo
import io.dalnorio.rightcar.domain.models.inner.lockType.LockTypeEnum
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectVehicleType
import io.dalnorio.rightcar.utils.rental.vehicles.instructions.content.InstructionResInfo
import io.dalnorio.rightcar.utils.rental.vehicles.instructions.content.InstructionsDataBicycle
import io.dalnorio.rightcar.utils.rental.vehicles.instructions.content.InstructionsDataBoat
import io.dalnorio.rightcar.utils.rental.vehicles.instructions.content.InstructionsDataScooter
import io.dalnorio.rightcar.utils.rental.vehicles.instructions.content.booking.InstructionsDataBooking

object InstructionsUtils {

    fun generateInstructionsForBooking(
        context: Context,
        isRentStartInstructions: Boolean
    ): List<InstructionInfo> {
        // The count and the resource list come from separate InstructionsDataBooking instances, so
        // they can disagree, and the trimming below takes the smaller of the two.
        val countOfInstructions = BookingUtils.getCountOfInstructions(context, isRentStartInstructions)
        val instructionsData = BookingUtils.getInstructionsResInfo(isRentStartInstructions)
        val instructionsInfos = instructionsData.getStringWithDrawablePairList().map {
            InstructionInfo(
                description = getSpannableFromResource(
                    context,
                    it.stringRes
                ),
                drawableRes = it.drawableRes
            )
        }
        // The count only ever shortens the list, for example a count of 3 with 5 items keeps items
        // 0 to 2, while a count of 7 keeps all 5.
        return if (countOfInstructions < instructionsInfos.size) {
            instructionsInfos.subList(0, countOfInstructions)
        } else instructionsInfos
    }

    /**
     * @param vehicleType - type of vehicle
     * @param lockTypeEnum - vehicle lock type
     * @param isRentStartInstructions - true means instructions for start rental, false means stop
     * @param lockCode - pin code for mechanic lock type
     *
     * @return - list with instructions items with pictures,
     *  empty list for Car, Room and Undefined
     */
    fun generateInstructionsForSharing(
        context: Context,
        vehicleType: ObjectVehicleType,
        lockTypeEnum: LockTypeEnum,
        isRentStartInstructions: Boolean,
        lockCode: String?
    ): List<InstructionInfo> {
        // The count is worked out before the null check below, so it is also computed for Car,
        // Room and Undefined, where it is 0.
        val countOfInstructions = SharingUtils.getCountOfInstructions(context, vehicleType, lockTypeEnum, isRentStartInstructions)
        val instructionsData =
            SharingUtils.getInstructionsResInfo(vehicleType, lockTypeEnum, isRentStartInstructions) ?: return listOf()

        // Only MECHANIC needs the lock code, so every other lock type maps each resource pair
        // straight to plain text.
        val instructionsInfos = if (lockTypeEnum != LockTypeEnum.MECHANIC) {
            instructionsData.getStringWithDrawablePairList().map {
                InstructionInfo(
                    description = getSpannableFromResource(context, it.stringRes),
                    drawableRes = it.drawableRes
                )
            }
        } else {
            val dataList = instructionsData.getStringWithDrawablePairList().map { it }
            // Only the item at index 0 gets the lock code put into its text and styled; every
            // later item is plain resource text, as in the branch above.
            dataList.mapIndexed { index, stringResWithDrawableRes ->
                when(index) {
                    0 -> {
                        InstructionInfo(
                            description = SharingUtils.getMechanicSpannableText(context, stringResWithDrawableRes.stringRes, lockCode),
                            drawableRes = stringResWithDrawableRes.drawableRes
                        )
                    }
                    else -> {
                        InstructionInfo(
                            description = getSpannableFromResource(
                                context,
                                stringResWithDrawableRes.stringRes
                            ),
                            drawableRes = stringResWithDrawableRes.drawableRes
                        )
                    }
                }
            }
        }

        // Same trimming rule as in the booking path: the list is cut only when the count is
        // smaller than the number of items.
        return if (countOfInstructions < instructionsInfos.size) {
            instructionsInfos.subList(0, countOfInstructions)
        } else {
            instructionsInfos
        }
    }

    /**
     * The text is returned without any spans, but as a SpannableString so that it has the same
     * type as the styled mechanic item.
     */
    fun getSpannableFromResource(
        context: Context,
        @StringRes stringRes: Int
    ): SpannableString {
        val resString = context.resources.getString(stringRes)
        return SpannableString(resString)
    }

    private object SharingUtils {

        fun getCountOfInstructions(
            context: Context,
            vehicleType: ObjectVehicleType,
            lockTypeEnum: LockTypeEnum,
            isRentStartInstructions: Boolean
        ): Int {
            // Because this `when` is an expression with no else branch, it must cover every
            // ObjectVehicleType case, so a new vehicle type needs a branch here and one in
            // getInstructionsResInfo.
            return when (vehicleType) {
                is ObjectVehicleType.Scooter -> {
                    InstructionsDataScooter().getCountOfInstructions(context, lockTypeEnum, isRentStartInstructions)
                }
                is ObjectVehicleType.Bicycle -> {
                    InstructionsDataBicycle().getCountOfInstructions(context, lockTypeEnum, isRentStartInstructions)
                }
                is ObjectVehicleType.Boat -> {
                    InstructionsDataBoat().getCountOfInstructions(context, lockTypeEnum, isRentStartInstructions)
                }
                is ObjectVehicleType.Car,
                is ObjectVehicleType.Room,
                is ObjectVehicleType.Undefined -> {
                    // A count of 0 matches the null resource info returned for the same types
                    // below.
                    0
                }
            }
        }

        fun getInstructionsResInfo(
            vehicleType: ObjectVehicleType,
            lockTypeEnum: LockTypeEnum,
            isRentStartInstructions: Boolean
        ): InstructionResInfo? {
            // A null result makes generateInstructionsForSharing return an empty list straight
            // away.
            return when (vehicleType) {
                is ObjectVehicleType.Scooter -> {
                    InstructionsDataScooter().getInstructionResInfo(lockTypeEnum, isRentStartInstructions)
                }
                is ObjectVehicleType.Bicycle -> {
                    InstructionsDataBicycle().getInstructionResInfo(lockTypeEnum, isRentStartInstructions)
                }
                is ObjectVehicleType.Boat -> {
                    InstructionsDataBoat().getInstructionResInfo(lockTypeEnum, isRentStartInstructions)
                }
                is ObjectVehicleType.Car,
                is ObjectVehicleType.Room,
                is ObjectVehicleType.Undefined -> {
                    null
                }
            }
        }

        fun getMechanicSpannableText(
            context: Context,
            @StringRes mechanicStringRes: Int,
            lockCode: String?
        ): SpannableString {
            // A null lock code becomes an empty string, so the format argument still resolves, and
            // indexOf("") then returns 0, which leaves the text unstyled.
            val pin = lockCode ?: ""
            val text = context.resources.getString(mechanicStringRes, pin)
            val textSize20 = context.resources.getDimensionPixelSize(R.dimen.text_size_20)

            // indexOf returns the first match, so if the same characters as the pin also appear
            // earlier in the text, the styling starts at that earlier place.
            val pinStartIndex = text.indexOf(pin)
            val spannable = SpannableString(text)
            // Spans cover everything from the pin to the end of the text, so any words after the
            // pin are enlarged and bold too. No styling is applied when the match is at index 0 or
            // the pin is not found.
            if (pinStartIndex > 0) {
                // spans to make pin big
                spannable.setSpan(AbsoluteSizeSpan(textSize20), pinStartIndex, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the span
                // does not take on the size or bold style.
                spannable.setSpan(StyleSpan(Typeface.BOLD), pinStartIndex, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            return spannable
        }
    }

    private object BookingUtils {

        fun getCountOfInstructions(
            context: Context,
            isRentStartInstructions: Boolean
        ): Int {
            // A new InstructionsDataBooking is created on each call; the count may depend on the
            // context passed in.
            return InstructionsDataBooking().getCountOfInstructions(context, isRentStartInstructions)
        }

        fun getInstructionsResInfo(
            isRentStartInstructions: Boolean
        ): InstructionResInfo {
            // The start and stop lists come from two separate getters, so the flag picks the whole
            // list rather than filtering one.
            return if (isRentStartInstructions) {
                InstructionsDataBooking().getBookingRentStartInstructions()
            } else {
                InstructionsDataBooking().getBookingRentStopInstructions()
            }
        }
    }
}
