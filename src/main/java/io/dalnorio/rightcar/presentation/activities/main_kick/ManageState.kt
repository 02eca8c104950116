package io.dalnorio.rightcar.presentation.activities.main_kick

/** Состояние управления объектами */
data class ManageState(
    val tag: String = "manage",
    /** Можно ли добавить ещё */
    val canAddMore: Boolean = false
) : RentFlowState()
