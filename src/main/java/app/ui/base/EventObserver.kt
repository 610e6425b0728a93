package app.ui.base

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {
    /**
     * LiveData replays its latest Event to new observers. The handled flag makes the replay a
     * no-op, and null content is skipped.
     */
    override fun onChanged(value: Event<out T>) {
        value.contentIfNotHandled?.let(onEventUnhandledContent)
    }
}
