package io.dalnorio.rightcar.presentation.fragments.booking.rentStop

import io.dalnorio.rightcar.presentation.ui_states.inspection.CommentUiState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the rent-stop comment state to the comment card of the stop-photos screen.
 */
class CommentUiStateCollector(
    private val fragment: BookingRentalStopPhotosFragment,
) : FlowCollector<CommentUiState> {
    override suspend fun emit(value: CommentUiState) {
        fragment.binding.viewUserCommentCard.updateUiState(value)
    }
}
