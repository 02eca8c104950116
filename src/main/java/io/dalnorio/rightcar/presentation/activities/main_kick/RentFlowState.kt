package io.dalnorio.rightcar.presentation.activities.main_kick

/** Родитель состояний экрана аренды: InitState, FreeState, ManageState */
sealed class RentFlowState
