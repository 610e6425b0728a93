/*
 * Reports taps on bottom navigation items by index without replacing the items' normal selection
 * behaviour. Each item gets its own GestureDetector, whose single-tap-up callback calls click with
 * that item's position among the item views. The touch listener feeds every event to the detector
 * and returns false, so the view still handles the touch itself.
 */
package app.ext

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarItemView

fun BottomNavigationMenuView.attachTapListeners(click: (Int) -> Unit) {

    // Children that are not NavigationBarItemView are dropped before indexing, so i counts item
    // views only.
    this.children
        .filter { it.isNavigationItem() }
        .map { it.asNavigationItem() }
        .forEachIndexed { i, view ->
            val gestureDetector = GestureDetector(view.context, object : GestureDetector.OnGestureListener {
                override fun onDown(e: MotionEvent): Boolean {
                    return false
                }

                override fun onShowPress(e: MotionEvent) {

                }

                // Fires when the finger lifts without a scroll or long press in between.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    click(i)
                    return false
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return false
                }

                override fun onLongPress(e: MotionEvent) {

                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return false
                }
            })
            // This replaces any touch listener already set on the item.
            view.setOnTouchListener { v, event -> handleTouch(gestureDetector, v, event) }
        }
}

// Feeds the touch to the detector without consuming it, so the item's own click handling still runs
private fun handleTouch(gestureDetector: GestureDetector, v: View, event: MotionEvent): Boolean {
    gestureDetector.onTouchEvent(event)
    return false
}

private fun View.isNavigationItem() = this is NavigationBarItemView
private fun View.asNavigationItem() = this as NavigationBarItemView
