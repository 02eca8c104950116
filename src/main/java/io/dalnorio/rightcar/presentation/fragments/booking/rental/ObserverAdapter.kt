/*
 * Wraps a lambda that takes a nullable value as a LiveData Observer and forwards every change to
 * it. Equality and hash both use the wrapped function, so two adapters around the same function
 * compare equal.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.rental

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: (t: T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun onChanged(t: T?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false

        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
