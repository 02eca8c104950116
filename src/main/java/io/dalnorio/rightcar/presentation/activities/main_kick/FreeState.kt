package io.dalnorio.rightcar.presentation.activities.main_kick

/** Состояние со свободными объектами */
data class FreeState(
    val tag: String = "free",
    val isSelectedMode: Boolean = false,
    /** Есть ли у пользователя личные объекты */
    val hasPersonalObjects: Boolean = false
) : RentFlowState()
