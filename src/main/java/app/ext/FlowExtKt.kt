/*
 * Collects a flow from a lifecycle owner's coroutine scope only while the owner is at least in
 * lifecycleState (STARTED by default), handling values with collectLatest; the three overloads
 * share one body for SharedFlow, StateFlow and cold Flow receivers.
 */
package app.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> SharedFlow<T>.collectLastWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.(T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // repeatOnLifecycle cancels collection when the owner drops below lifecycleState and
        // starts it again from scratch on each return.
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            // collectLatest cancels a still-running block when a newer value arrives, so block
            // must tolerate interruption.
            this@collectLastWithLifecycle.collectLatest { block(it) }
        }
    }
}

/**
 * Same lifecycle and cancellation rules as the SharedFlow overload, and the Flow overload matches too.
 */
fun <T> StateFlow<T>.collectLastWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.(T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            this@collectLastWithLifecycle.collectLatest {
                block(it)
            }
        }
    }
}

/**
 * For a cold Flow, each restart runs the upstream producer again from the beginning.
 */
fun <T> Flow<T>.collectLastWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.(T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            this@collectLastWithLifecycle.collectLatest { block(it) }
        }
    }
}
