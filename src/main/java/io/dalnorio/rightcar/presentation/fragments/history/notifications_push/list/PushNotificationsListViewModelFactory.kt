/*
 * Builds the push notification history view model with a SavedStateHandle taken from the owner's
 * saved-state registry. The owner is supplied at runtime through the assisted factory, and the
 * gateway comes from injection. The null default arguments mean a fresh handle starts empty, so
 * the view model falls back to its first type.
 */
package io.dalnorio.rightcar.presentation.fragments.history.notifications_push.list

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway

/**
 * Builds the push notification history's view model with the saved state of its owner.
 */
class PushNotificationsListViewModelFactory @AssistedInject constructor(
    @Assisted(tag) private val owner: SavedStateRegistryOwner,
    private val gateway: RestGateway
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Dagger generates this factory. Both the constructor parameter and this method's parameter
     * carry the same tag, so that Dagger matches them.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted(tag) owner: SavedStateRegistryOwner,
        ): PushNotificationsListViewModelFactory
    }

    /**
     * AbstractSavedStateViewModelFactory calls this with a handle restored for the given key; the
     * handle is passed straight into the view model.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // Only this one view model class can be built; any other class makes the method throw
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(PushNotificationsListViewModel::class.java))
            @Suppress("UNCHECKED_CAST")
            return PushNotificationsListViewModel(gateway, handle) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }

    companion object {
        /**
         * The qualifier shared by both assisted owner parameters.
         */
        private const val tag = "owner"
    }
}
