/*
 * Adapts a lambda to Observer, with equality and hash taken from the lambda, so wrappers of one
 * function compare equal.
 */
package app.ui.base

import androidx.lifecycle.Observer

internal class ObserverWrapper<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return (other is ObserverWrapper<*> && function == other.function)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
