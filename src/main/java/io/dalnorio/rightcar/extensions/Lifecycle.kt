package io.dalnorio.rightcar.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Launches block in owner's scope; it runs only while owner is at least STARTED, is suspended
 * below that and is cancelled when owner is destroyed.
 */
fun LifecycleOwner.launchWhenAtLeastLifecycleStateStarted(
    owner: LifecycleOwner = this,
    block: suspend CoroutineScope.() -> Unit
) {
    owner.lifecycleScope.launchWhenStarted(block)
}

/**
 * The same as [launchWhenAtLeastLifecycleStateStarted] for the RESUMED state.
 */
fun LifecycleOwner.launchWhenAtLeastLifecycleStateResumed(
    owner: LifecycleOwner = this,
    block: suspend CoroutineScope.() -> Unit
) {
    owner.lifecycleScope.launchWhenResumed(block)
}

/**
 * True while the owner is at least STARTED, the states in which a dialog fragment may still be
 * shown.
 */
fun Lifecycle.isActiveState(): Boolean = currentState.isAtLeast(Lifecycle.State.STARTED)
