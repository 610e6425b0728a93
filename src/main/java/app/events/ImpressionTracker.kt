/*
 * Impression state contract: callers report a key's position and visible rect, remove it later,
 * and observe emitted keys.
 */
package app.events

import kotlinx.coroutines.flow.Flow
import android.graphics.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * 노출을 추적하기 위한 인터페이스
 */
interface ImpressionTracker {
    fun getImpressionFlow(): Flow<Any>
    fun updateImpression(key: Any, coordinates: LayoutCoordinates, globalRect: Rect)
    fun removeImpression(key: Any)
}
