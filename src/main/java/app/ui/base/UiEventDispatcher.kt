/*
 * Backs UiEvents with two LiveData streams, one keyed by int and one by string. Each value is
 * wrapped in an Event so that an observer consumes it once. Only read-only LiveData is handed out,
 * so events enter through the set, post and track methods.
 */
package app.ui.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class UiEventDispatcher : UiEvents {

    private val intEventSource = MutableLiveData<Event<Pair<Int, Any?>>>()
    private val intEvents: LiveData<Event<Pair<Int, Any?>>> = intEventSource

    private val stringEventSource = MutableLiveData<Event<Pair<String, Any?>>>()
    private val stringEvents: LiveData<Event<Pair<String, Any?>>> = stringEventSource

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getIntEvents(): LiveData<Event<Pair<Int, Any?>>> {
        return intEvents
    }

    override fun getStringEvents(): LiveData<Event<Pair<String, Any?>>> {
        return stringEvents
    }

    override fun setIntEvent(key: Int, value: Any) {
        // Assigning value must happen on the main thread, and active observers receive it right
        // away.
        intEventSource.value = Event(key to value)
    }

    override fun setEmptyIntEvent(key: Int) {
        intEventSource.value = Event(key to null)
    }

    override fun postEmptyIntEvent(key: Int) {
        // postValue works from any thread, but posts that arrive before the main thread applies
        // them are merged, so only the last is delivered.
        intEventSource.postValue(Event(key to null))
    }

    override fun setEmptyStringEvent(key: String) {
        stringEventSource.value = Event(key to null)
    }

    override fun postEmptyStringEvent(key: String) {
        stringEventSource.postValue(Event(key to null))
    }

    /**
     * Each event is set on the main thread in its own message, in the order sent, so events sent
     * one after another (an open, then its click trace) all arrive.
     */
    override fun trackCode(key: Int, value: Any?) {
        mainHandler.post { intEventSource.value = Event(key to value) }
    }

    override fun trackEvent(key: String, value: Any?) {
        stringEventSource.postValue(Event(key to value))
    }
}
