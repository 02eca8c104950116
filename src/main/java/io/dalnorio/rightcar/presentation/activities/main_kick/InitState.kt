package io.dalnorio.rightcar.presentation.activities.main_kick

/** Начальное состояние */
data class InitState(val tag: String = "init") : RentFlowState()
