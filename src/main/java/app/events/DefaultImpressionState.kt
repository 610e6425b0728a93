/*
 * Turns Compose items into impressions. updateImpression checks an item's visible share and makes
 * it the single pending candidate in a state flow. A collector started through the launcher
 * debounces that flow, so a candidate left unchanged for impressionDuration milliseconds is
 * recorded and its key emitted. A recorded key is ignored until removeImpression clears it, which
 * also happens when the item falls below the threshold.
 */
package app.events

import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.deeplink.CrashReporter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlin.math.min

class DefaultImpressionState internal constructor(
    coroutinesLauncher: (suspend CoroutineScope.() -> Unit) -> Unit,
    private val impressionDuration: Long,
    private val defaultVisiblePercentage: Int
) : ImpressionTracker {
    companion object {
        /**
         * Runs the block on the main dispatcher each time the lifecycle reaches STARTED and
         * cancels it when the lifecycle drops below STARTED.
         */
        private fun launchIn(lifecycle: Lifecycle, block: suspend CoroutineScope.() -> Unit) {
            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    block()
                }
            }
        }
    }

    constructor(
        lifecycle: Lifecycle,
        impressionDuration: Long = 1000,
        defaultVisiblePercentage: Int = 50
    ) : this({ block -> launchIn(lifecycle, block) }, impressionDuration, defaultVisiblePercentage)

    /**
     * With no replay or buffer, emit suspends until current collectors take the key, and a key
     * emitted while nobody collects is lost.
     */
    private val events = MutableSharedFlow<Any>()
    override fun getImpressionFlow(): Flow<Any> = events.asSharedFlow()

    /**
     * Only one candidate can be pending at a time. Marking key A at 0 ms and then key B at 400 ms
     * restarts the debounce, so only B is recorded, at 1400 ms.
     */
    private val visibleItem = MutableStateFlow<VisibleItem?>(null)

    data class Impression(val key: Any)
    data class VisibleItem(val key: Any)

    private val impressions = mutableMapOf<Any, Impression>()

    private fun isVisibleEnough(
        coordinates: LayoutCoordinates, globalRect: Rect, key: Any
    ): Boolean {
        val myBounds = coordinates.boundsInWindow()
        // Example: an item sized 100x200 whose window-clipped bounds are 100x120, with a 1080x1920
        // rect, gives min(2073600, 12000) = 12000. Dividing by 20000 gives 60%, which passes the
        // default of 50.
        val intersectionArea: Double =
            min(
                globalRect.height().toDouble() * globalRect.width().toDouble(),
                (myBounds.width.toDouble() * myBounds.height.toDouble())
            )
        val visiblePercentage: Double =
            (intersectionArea / (coordinates.size.width
                .toDouble() * coordinates.size.height
                .toDouble())) * 100
        if (visiblePercentage > 100.0) {
            CrashReporter.recordException(Exception("Compose Impression 비율 오류 $visiblePercentage"))
        }
        return visiblePercentage >= defaultVisiblePercentage
    }

    private fun markVisible(key: Any) {
        val visibleItem = visibleItem.value
        if (visibleItem?.key != key) {
            this.visibleItem.value = VisibleItem(key)
        }
    }

    override fun removeImpression(key: Any) {
        // Clears the pending item only when it is this key, so other waiting impressions continue.
        if (visibleItem.value?.key == key) visibleItem.value = null
        impressions.remove(key)
    }

    override fun updateImpression(key: Any, coordinates: LayoutCoordinates, globalRect: Rect) {
        if (isVisibleEnough(coordinates, globalRect, key)) {
            if (key in impressions) return
            else {
                markVisible(key)
            }
        } else {
            removeImpression(key)
        }
    }

    init {
        // Record an impression once an item has stayed visible for the impression duration
        coroutinesLauncher {
            visibleItem.debounce(impressionDuration).collectLatest { visible ->
                if (visible != null) {
                    visibleItem.value = null
                    impressions[visible.key] = Impression(visible.key)
                    events.emit(visible.key)
                }
            }
        }
    }
}
