package io.dalnorio.rightcar.utils.rental.vehicles.instructions.content

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.lockType.LockTypeEnum
import io.dalnorio.rightcar.utils.rental.vehicles.instructions.content.InstructionsDataSharing.LockStep
import io.dalnorio.rightcar.utils.rental.vehicles.instructions.content.InstructionsDataSharing.Steps

/**
 * Rent start and stop instructions for a bicycle.
 */
class InstructionsDataBicycle : InstructionsDataSharing(
    startLockSteps = mapOf(
        LockTypeEnum.MECHANIC to LockStep(
            R.integer.rent_start_instructions_bicycle_mechanic_lock_count,
            R.string.rent_start_instructions_bicycle_mechanic_lock_text,
            R.drawable.rent_start_instructions_bicycle_mechanic_lock_pic
        ),
        LockTypeEnum.ELECTRIC to LockStep(
            R.integer.rent_start_instructions_bicycle_electric_lock_count,
            R.string.rent_start_instructions_bicycle_electric_lock_text,
            R.drawable.rent_start_instructions_bicycle_electric_lock_pic
        ),
        LockTypeEnum.STATION to LockStep(
            R.integer.rent_start_instructions_bicycle_station_lock_count,
            R.string.rent_start_instructions_bicycle_station_lock_text,
            R.drawable.rent_start_instructions_bicycle_station_lock_pic
        ),
        LockTypeEnum.STATION_VIRTUAL to LockStep(
            R.integer.rent_start_instructions_bicycle_station_virtual_lock_count,
            R.string.rent_start_instructions_bicycle_station_virtual_lock_text,
            R.drawable.rent_start_instructions_bicycle_station_virtual_lock_pic
        ),
        LockTypeEnum.DUMMY to LockStep(
            R.integer.rent_start_instructions_bicycle_dummy_lock_count,
            R.string.rent_start_instructions_bicycle_dummy_lock_text,
            R.drawable.rent_start_instructions_bicycle_dummy_lock_pic
        )
    ),
    stopLockSteps = mapOf(
        LockTypeEnum.MECHANIC to LockStep(
            R.integer.rent_stop_instructions_bicycle_mechanic_lock_count,
            R.string.rent_stop_instructions_bicycle_mechanic_lock_text,
            R.drawable.rent_stop_instructions_bicycle_mechanic_lock_pic
        ),
        LockTypeEnum.ELECTRIC to LockStep(
            R.integer.rent_stop_instructions_bicycle_electric_lock_count,
            R.string.rent_stop_instructions_bicycle_electric_lock_text,
            R.drawable.rent_stop_instructions_bicycle_electric_lock_pic
        ),
        LockTypeEnum.STATION to LockStep(
            R.integer.rent_stop_instructions_bicycle_station_lock_count,
            R.string.rent_stop_instructions_bicycle_station_lock_text,
            R.drawable.rent_stop_instructions_bicycle_station_lock_pic
        ),
        LockTypeEnum.STATION_VIRTUAL to LockStep(
            R.integer.rent_stop_instructions_bicycle_station_virtual_lock_count,
            R.string.rent_stop_instructions_bicycle_station_virtual_lock_text,
            R.drawable.rent_stop_instructions_bicycle_station_virtual_lock_pic
        ),
        LockTypeEnum.DUMMY to LockStep(
            R.integer.rent_stop_instructions_bicycle_dummy_lock_count,
            R.string.rent_stop_instructions_bicycle_dummy_lock_text,
            R.drawable.rent_stop_instructions_bicycle_dummy_lock_pic
        )
    ),
    startSteps = Steps(
        strings = listOf(R.string.rent_start_instructions_bicycle_text_1, R.string.rent_start_instructions_bicycle_text_2),
        drawables = listOf(R.drawable.rent_start_instructions_bicycle_pic_1, R.drawable.rent_start_instructions_bicycle_pic_2)
    ),
    stopSteps = Steps(
        strings = listOf(R.string.rent_stop_instructions_bicycle_text_1, R.string.rent_stop_instructions_bicycle_text_2),
        drawables = listOf(R.drawable.rent_stop_instructions_bicycle_pic_1, R.drawable.rent_stop_instructions_bicycle_pic_2)
    )
)
