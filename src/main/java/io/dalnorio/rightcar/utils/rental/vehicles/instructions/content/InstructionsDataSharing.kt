package io.dalnorio.rightcar.utils.rental.vehicles.instructions.content

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import io.dalnorio.rightcar.domain.models.inner.lockType.LockTypeEnum

/**
 * Rent start and stop instructions of one sharing vehicle type. The first step opens (start) or
 * closes (stop) the lock, so it depends on the lock type; for a mechanic lock its text takes the
 * lock code. The steps after it are the same for every lock.
 */
open class InstructionsDataSharing(
    private val startLockSteps: Map<LockTypeEnum, LockStep>,
    private val stopLockSteps: Map<LockTypeEnum, LockStep>,
    private val startSteps: Steps,
    private val stopSteps: Steps
) {

    /**
     * The count comes from an integer resource per lock type; it only cuts the list short.
     */
    fun getCountOfInstructions(
        context: Context,
        lockTypeEnum: LockTypeEnum,
        isRentStartInstructions: Boolean
    ): Int = context.resources.getInteger(lockSteps(isRentStartInstructions).getValue(lockTypeEnum).count)

    /**
     * Text and picture at the same index form one step.
     */
    fun getInstructionResInfo(
        lockTypeEnum: LockTypeEnum,
        isRentStartInstructions: Boolean
    ): InstructionResInfo {
        val lockStep = lockSteps(isRentStartInstructions).getValue(lockTypeEnum)
        val steps = if (isRentStartInstructions) startSteps else stopSteps
        return InstructionResInfo(
            strings = listOf(lockStep.text) + steps.strings,
            drawables = listOf(lockStep.picture) + steps.drawables
        )
    }

    private fun lockSteps(isRentStartInstructions: Boolean) =
        if (isRentStartInstructions) startLockSteps else stopLockSteps

    /**
     * The step that opens or closes a lock of one type, with the count of steps for that lock.
     */
    class LockStep(@IntegerRes val count: Int, @StringRes val text: Int, @DrawableRes val picture: Int)

    /**
     * The steps after the lock step, texts and pictures paired by index.
     */
    class Steps(val strings: List<Int>, val drawables: List<Int>)
}
