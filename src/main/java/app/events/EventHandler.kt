package app.events

import timber.log.Timber
import app.bridge.BridgeActions

/**
 * 이벤트 핸들러
 */
interface EventHandler : TrackingSink {
    // 이벤트 핸들러 맵
    val eventHandlers: Map<BridgeActions, (Any?) -> Unit>

    // 이벤트 핸들러
    fun onEvent(event: BridgeActions, data: Any?) {
        Timber.i("Received event: $event data: \n$data ")
        when (event) {
            // Tracking events bypass the handler map. Only String payloads are tracked and others
            // are ignored.
            BridgeActions.traceEvent -> {
                (data as? String)?.let(::trackUrl)
            }

            else -> {
                eventHandlers[event]?.invoke(data) ?: Timber.d("Event not found: $event ")
            }
        }
    }

    /**
     * The name the Compose screens hand to their components (viewModel::onComposeEvent); the same
     * as [onEvent].
     */
    fun onComposeEvent(event: BridgeActions, data: Any?) = onEvent(event, data)
}
