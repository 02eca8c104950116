package io.dalnorio.rightcar.presentation.fragments.history.bookings.list

/**
 * The query of the bookings list and the last query the user scrolled in.
 */
data class UiState(
    val query: String = BookingsListViewModel.DEFAULT_QUERY,
    val lastQueryScrolled: String = BookingsListViewModel.DEFAULT_QUERY,
    val hasNotScrolledForCurrentSearch: Boolean = false
)
