/*
 * Turns each setValue into a single delivery. A shared pending flag is raised when a value is set
 * and lowered by the first wrapped observer that sees it. Later observers, and re-observing with
 * the same value, receive nothing.
 */
package app.ui.base

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers each value that is set only once, to a single observer.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, ObserverWrapper { newValue -> notifyIfPending(observer, newValue) })
    }

    override fun setValue(t: T?) {
        // postValue also ends in setValue on the main thread, so posted values raise the flag too.
        pending.set(true)
        super.setValue(t)
    }

    fun clear() {
        // Clearing goes through setValue, so it raises the flag and the next observer to be
        // notified receives null.
        value = null
    }

    private fun notifyIfPending(observer: Observer<in T>, t: T?) {
        if (pending.compareAndSet(true, false)) {
            @Suppress("UNCHECKED_CAST")
            observer.onChanged(t as T)
        }
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

}
