package io.dalnorio.rightcar.presentation.fragments.booking.rental

import io.dalnorio.rightcar.presentation.ui_states.inspection.CommentUiState
import kotlinx.coroutines.flow.FlowCollector

class CommentStateCollector(private val fragment: BookingRentalFragment) : FlowCollector<CommentUiState> {

    /**
     * Only the user text is passed to the comment card; nothing else from the state is read.
     */
    override suspend fun emit(value: CommentUiState) {
        fragment.binding.viewUserCommentCard.updateComment(value.getUserText())
    }
}
