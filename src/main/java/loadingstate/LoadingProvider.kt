package loadingstate

import androidx.lifecycle.M_2

/**
 * Exposes the loading flag as a Boolean holder named loadingState, for observers to watch.
 */
interface LoadingProvider {
    val loadingState: M_2<Boolean>
}
