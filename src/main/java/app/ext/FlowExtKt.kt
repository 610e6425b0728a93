package app.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ke.C_2
import ke.M_2
import ke.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> C_2<T>.collectLastWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.(T) -> Unit
) {
    // Launched in lifecycleScope, so collection stops for good once the owner is destroyed.
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled whenever the lifecycle drops below lifecycleState and restarts
        // from scratch when that state is reached again.
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            // collectLatest cancels a still-running block when a newer value arrives, so only the
            // latest value's block runs to completion.
            this@collectLastWithLifecycle.collectLatest { block(it) }
        }
    }
}

/**
 * Same lifecycle and cancellation rules as the C_2 overload, and the g_2 overload matches too.
 */
fun <T> M_2<T>.collectLastWithLifecycle(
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

fun <T> g_2<T>.collectLastWithLifecycle(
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
