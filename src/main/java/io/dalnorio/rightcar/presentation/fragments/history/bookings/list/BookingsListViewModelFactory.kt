/*
 * Creates BookingsListViewModel with an injected RestGateway and a SavedStateHandle. The handle
 * comes from the owner's saved state registry through AbstractSavedStateViewModelFactory. The
 * owner is passed at runtime through the assisted Factory, and Dagger supplies the gateway.
 */
package io.dalnorio.rightcar.presentation.fragments.history.bookings.list

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway

class BookingsListViewModelFactory @AssistedInject constructor(
    @Assisted(tag) private val owner: SavedStateRegistryOwner,
    private val gateway: RestGateway
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * The Assisted tag here must equal the one on the constructor parameter so Dagger can match
     * them.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted(tag) owner: SavedStateRegistryOwner,
        ): BookingsListViewModelFactory
    }

    /**
     * Any class assignable from BookingsListViewModel gets a new instance through an unchecked
     * cast; any other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        if (modelClass.isAssignableFrom(BookingsListViewModel::class.java))
            return BookingsListViewModel(
                gateway,
                handle
            ) as T

        else throw IllegalArgumentException("Unknown ViewModel class")
    }

    companion object {
        private const val tag = "owner"
    }
}
