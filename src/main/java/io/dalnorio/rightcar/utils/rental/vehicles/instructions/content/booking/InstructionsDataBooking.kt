/*
 * Supplies the resources for the booking rental's start and stop instructions. One method reads a
 * step count from an integer resource chosen by a flag. Two builders return InstructionResInfo
 * with four string and four drawable IDs each, and entries at the same index pair by their
 * numbering.
 */
package io.dalnorio.rightcar.utils.rental.vehicles.instructions.content.booking

import android.content.Context

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.utils.rental.vehicles.instructions.content.InstructionResInfo

data class InstructionsDataBooking(
    private val type: String = "any"
) {

    /**
     * The count comes from an integer resource, not from the sizes of the lists below, so adding
     * or removing a step means changing both.
     */
    fun getCountOfInstructions(context: Context, isRentStartInstructions:Boolean) =
        context.resources.getInteger(
            if(isRentStartInstructions)
                R.integer.rent_start_instructions_booking_count
                else R.integer.rent_stop_instructions_booking_count
        )

    /**
     * Index i of strings goes with index i of drawables, for example text_2 with pic_2, so both
     * lists must keep the same order.
     */
    fun getBookingRentStartInstructions() = InstructionResInfo(
        strings = listOf(
            R.string.rent_start_instructions_booking_text_0,
            R.string.rent_start_instructions_booking_text_1,
            R.string.rent_start_instructions_booking_text_2,
            R.string.rent_start_instructions_booking_text_3
        ),
        drawables = listOf(
            R.drawable.rent_start_instructions_booking_pic_0,
            R.drawable.rent_start_instructions_booking_pic_1,
            R.drawable.rent_start_instructions_booking_pic_2,
            R.drawable.rent_start_instructions_booking_pic_3
        ),
    )

    fun getBookingRentStopInstructions() = InstructionResInfo(
        strings = listOf(
            R.string.rent_stop_instructions_booking_text_0,
            R.string.rent_stop_instructions_booking_text_1,
            R.string.rent_stop_instructions_booking_text_2,
            R.string.rent_stop_instructions_booking_text_3
        ),
        drawables = listOf(
            R.drawable.rent_stop_instructions_booking_pic_0,
            R.drawable.rent_stop_instructions_booking_pic_1,
            R.drawable.rent_stop_instructions_booking_pic_2,
            R.drawable.rent_stop_instructions_booking_pic_3
        ),
    )
}
