package io.dalnorio.rightcar.presentation.fragments.history.bookings.list

/**
 * What the user does to the bookings list: a new search (statuses) or a scroll in a query.
 */
sealed class UiAction {
    data class Search(val query: String) : UiAction()
    data class Scroll(val currentQuery: String) : UiAction()
}
