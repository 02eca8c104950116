package io.dalnorio.rightcar.presentation.base

import androidx.lifecycle.MutableLiveData

/**
 * A [MutableLiveData] for one-off events: [call] posts an empty (null) value, so observers must handle null.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Signals the event with no data.
     */
    fun call() {
        value = null
    }
}
