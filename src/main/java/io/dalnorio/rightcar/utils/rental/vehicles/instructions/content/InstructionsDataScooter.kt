package io.dalnorio.rightcar.utils.rental.vehicles.instructions.content

import android.content.Context

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.lockType.LockTypeEnum

/**
 * Rent start and stop instructions for a scooter. The first step opens (start) or closes (stop)
 * the lock, so it depends on the lock type; for a mechanic lock its text takes the lock code. The
 * steps after it are the same for every lock.
 */
class InstructionsDataScooter {

    /**
     * The count comes from an integer resource per lock type; it only cuts the list short.
     */
    fun getCountOfInstructions(
        context: Context,
        lockTypeEnum: LockTypeEnum,
        isRentStartInstructions: Boolean
    ): Int = context.resources.getInteger(
        if (isRentStartInstructions) {
            when (lockTypeEnum) {
                LockTypeEnum.MECHANIC -> R.integer.rent_start_instructions_scooter_mechanic_lock_count
                LockTypeEnum.ELECTRIC -> R.integer.rent_start_instructions_scooter_electric_lock_count
                LockTypeEnum.STATION -> R.integer.rent_start_instructions_scooter_station_lock_count
                LockTypeEnum.STATION_VIRTUAL -> R.integer.rent_start_instructions_scooter_station_virtual_lock_count
                LockTypeEnum.DUMMY -> R.integer.rent_start_instructions_scooter_dummy_lock_count
            }
        } else {
            when (lockTypeEnum) {
                LockTypeEnum.MECHANIC -> R.integer.rent_stop_instructions_scooter_mechanic_lock_count
                LockTypeEnum.ELECTRIC -> R.integer.rent_stop_instructions_scooter_electric_lock_count
                LockTypeEnum.STATION -> R.integer.rent_stop_instructions_scooter_station_lock_count
                LockTypeEnum.STATION_VIRTUAL -> R.integer.rent_stop_instructions_scooter_station_virtual_lock_count
                LockTypeEnum.DUMMY -> R.integer.rent_stop_instructions_scooter_dummy_lock_count
            }
        }
    )

    /**
     * Text and picture at the same index form one step.
     */
    fun getInstructionResInfo(
        lockTypeEnum: LockTypeEnum,
        isRentStartInstructions: Boolean
    ): InstructionResInfo = if (isRentStartInstructions) {
        val lockStep = getRentStartLockStep(lockTypeEnum)
        InstructionResInfo(
            strings = listOf(
                lockStep.first,
                R.string.rent_start_instructions_scooter_text_1,
                R.string.rent_start_instructions_scooter_text_2
            ),
            drawables = listOf(
                lockStep.second,
                R.drawable.rent_start_instructions_scooter_pic_1,
                R.drawable.rent_start_instructions_scooter_pic_2
            )
        )
    } else {
        val lockStep = getRentStopLockStep(lockTypeEnum)
        InstructionResInfo(
            strings = listOf(
                lockStep.first,
                R.string.rent_stop_instructions_scooter_text_1,
                R.string.rent_stop_instructions_scooter_text_2
            ),
            drawables = listOf(
                lockStep.second,
                R.drawable.rent_stop_instructions_scooter_pic_1,
                R.drawable.rent_stop_instructions_scooter_pic_2
            )
        )
    }

    /**
     * String and drawable of the step that opens the lock.
     */
    private fun getRentStartLockStep(lockTypeEnum: LockTypeEnum): Pair<Int, Int> =
        when (lockTypeEnum) {
            LockTypeEnum.MECHANIC -> Pair(
                R.string.rent_start_instructions_scooter_mechanic_lock_text,
                R.drawable.rent_start_instructions_scooter_mechanic_lock_pic
            )
            LockTypeEnum.ELECTRIC -> Pair(
                R.string.rent_start_instructions_scooter_electric_lock_text,
                R.drawable.rent_start_instructions_scooter_electric_lock_pic
            )
            LockTypeEnum.STATION -> Pair(
                R.string.rent_start_instructions_scooter_station_lock_text,
                R.drawable.rent_start_instructions_scooter_station_lock_pic
            )
            LockTypeEnum.STATION_VIRTUAL -> Pair(
                R.string.rent_start_instructions_scooter_station_virtual_lock_text,
                R.drawable.rent_start_instructions_scooter_station_virtual_lock_pic
            )
            LockTypeEnum.DUMMY -> Pair(
                R.string.rent_start_instructions_scooter_dummy_lock_text,
                R.drawable.rent_start_instructions_scooter_dummy_lock_pic
            )
        }

    /**
     * String and drawable of the step that closes the lock.
     */
    private fun getRentStopLockStep(lockTypeEnum: LockTypeEnum): Pair<Int, Int> =
        when (lockTypeEnum) {
            LockTypeEnum.MECHANIC -> Pair(
                R.string.rent_stop_instructions_scooter_mechanic_lock_text,
                R.drawable.rent_stop_instructions_scooter_mechanic_lock_pic
            )
            LockTypeEnum.ELECTRIC -> Pair(
                R.string.rent_stop_instructions_scooter_electric_lock_text,
                R.drawable.rent_stop_instructions_scooter_electric_lock_pic
            )
            LockTypeEnum.STATION -> Pair(
                R.string.rent_stop_instructions_scooter_station_lock_text,
                R.drawable.rent_stop_instructions_scooter_station_lock_pic
            )
            LockTypeEnum.STATION_VIRTUAL -> Pair(
                R.string.rent_stop_instructions_scooter_station_virtual_lock_text,
                R.drawable.rent_stop_instructions_scooter_station_virtual_lock_pic
            )
            LockTypeEnum.DUMMY -> Pair(
                R.string.rent_stop_instructions_scooter_dummy_lock_text,
                R.drawable.rent_stop_instructions_scooter_dummy_lock_pic
            )
        }
}
