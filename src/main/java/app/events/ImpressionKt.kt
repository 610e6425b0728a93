/*
 * Reports when composables appear on screen to the tracker provided through LocalTracker. Each
 * public modifier remembers its own impression state, builds a callback that sends its trace data
 * to the tracker, and passes both to impressionEffect with its data as the key. impressionEffect
 * feeds layout positions into the state while the host view is visible. It collects the state's
 * flow with the current lifecycle owner and fires the callback when an emitted value equals its
 * key. It drops the key when the key changes or leaves composition.
 */
package app.events

import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ext.collectLastWithLifecycle
import com.lornera.wadiz.analytics.DefaultEcommerceDataInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface

/**
 * The null default means every impression modifier sends nothing until a provider supplies a
 * tracker.
 */
val LocalTracker: ProvidableCompositionLocal<TracerInterface?> = staticCompositionLocalOf { defaultTracer() }

private fun defaultTracer(): TracerInterface? = null

fun Modifier.ecommerceImpression(
    key: DefaultEcommerceDataInterface,
): Modifier = composed {

    fun trackEcommerce(tracer: TracerInterface?, item: DefaultEcommerceDataInterface) {
        // Nothing is sent when the item has no impression trace model or no tracker is present.
        item.impressionTraceModel?.let { models -> tracer?.tracking(models) }
    }

    val tracer = LocalTracker.current
    val impressionKey = key
    val impressionState = rememberImpressionState()

    // Keyed only on the tracker, because the item arrives as the emitted key rather than being
    // captured.
    val callback =  remember(tracer) {
        { item: DefaultEcommerceDataInterface ->
            trackEcommerce(tracer, item)
        }
    }

    // The ecommerce object is the key, so its equals decides whether an emitted value matches.
    impressionEffect(
        key = impressionKey,
        impressionState = impressionState,
        onImpression = callback,
    )
}

fun Modifier.traceImpression(
    model: TraceModel?,
): Modifier = composed {

    fun trackTrace(model: TraceModel?, tracer: TracerInterface?, emitted: TraceModel) {
        // The captured model is what gets sent; a null model or missing tracker sends nothing.
        if (model != null && tracer != null) {
            tracer.tracking(model)
        }
    }

    val tracer = LocalTracker.current
    val impressionState = rememberImpressionState()

    // Keyed on the model too, so a new model rebuilds the lambda instead of sending a stale one.
    val callback =  remember(model, tracer) {
        { emitted: TraceModel ->
            trackTrace(model, tracer, emitted)
        }
    }

    impressionEffect(
        key = model,
        impressionState = impressionState,
        onImpression = callback,
    )
}

fun Modifier.listImpression(
    list: List<TraceModel>?,
): Modifier = composed {

    fun trackList(list: List<TraceModel>?, tracer: TracerInterface?, emitted: List<TraceModel>) {
        if (list != null && tracer != null) {
            // The whole list goes out in one tracking call.
            tracer.tracking(list)
        }
    }

    val tracer = LocalTracker.current
    val impressionState = rememberImpressionState()

    val callback =  remember(list, tracer) {
        { emitted: List<TraceModel> ->
            trackList(list, tracer, emitted)
        }
    }

    impressionEffect(
        key = list,
        impressionState = impressionState,
        onImpression = callback,
    )
}

/**
 * 노출 이펙트
 * - [key]: 노출 추적 할 키
 * - [impressionState]: 노출 상태
 * - [onImpression]: 노출 시 호출되는 콜백
 */
fun <T> Modifier.impressionEffect(
    key: T?,
    impressionState: ImpressionTracker,
    onImpression: (T) -> Unit
): Modifier = composed(
    inspectorInfo = { putImpressionKey(key) },
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // A key change cancels the old collection and starts a new one for the new key.
    LaunchedEffect(key) {
        impressionState.getImpressionFlow()
            .collectLastWithLifecycle(lifecycleOwner) { value ->
                if (key == value) {
                    onImpression(key)
                }
            }
    }

    // Runs on key change as well as on leaving composition, so the previous key is removed from
    // the state.
    DisposableEffect(key) {
        onDispose {
            if (key != null) {
                impressionState.removeImpression(key)
            }
        }
    }

    val currentView = LocalView.current

    // Runs after each layout; the visible rect comes from the host view, while the composable's
    // own coordinates are passed alongside.
    onGloballyPositioned { coordinate ->
        val rect = Rect()

        // Check if the composable is visible on the screen
        if (currentView.getGlobalVisibleRect(rect) && key != null) {
            impressionState.updateImpression(key, coordinate, rect)
        }
    }
}

/**
 * Shows the key in the layout inspector under "key".
 */
private fun InspectorInfo.putImpressionKey(key: Any?) {
    properties["key"] = key
}

@Composable
fun rememberImpressionState(): ImpressionTracker {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Created once per call site, bound to the lifecycle seen at first composition.
    return remember {
        DefaultImpressionState(lifecycleOwner.lifecycle)
    }
}
