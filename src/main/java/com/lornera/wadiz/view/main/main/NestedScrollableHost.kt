/*
 * Wraps a single scrollable child that sits inside a ViewPager2 and decides, on every intercept
 * pass, whether the nearest ancestor pager may take the gesture. It finds the pager by walking up
 * the view tree and checks whether the child can scroll along the pager's orientation. It records
 * the down position and, on each move, compares the axis-weighted distance against the system
 * touch slop. The host never intercepts touches itself. It only toggles the parent's
 * disallow-intercept flag.
 */
package com.lornera.wadiz.view.main.main

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var lastTouchX = 0.0f
    private var lastTouchY = 0.0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // The delta's sign is negated, so a positive delta (finger moving right or down) asks
        // whether the child can scroll toward its start. A delta of 0 gives direction 0. With no
        // child, the result is false.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction)
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction)
            else -> throw IllegalArgumentException()
        } ?: false
    }

    // Keeps the parent ViewPager2 from intercepting while the child can scroll,
    // and hands the gesture back once it moves mostly across the pager's axis or the child
    // cannot scroll further along it.
    private fun handleParentIntercept(e: MotionEvent) {
        val parentViewPager = getParentViewPager()
        if (parentViewPager != null) {
            val orientation = parentViewPager.orientation
            try {
                // If the child cannot scroll either way, the parent keeps its default
                // interception.
                if (!canScrollInDirection(
                        orientation,
                        -1.0f
                    ) && !canScrollInDirection(
                        orientation,
                        1.0f
                    )
                ) {
                    return
                }
                if (e.action == MotionEvent.ACTION_DOWN) {
                    lastTouchX = e.x
                    lastTouchY = e.y
                    // On down, the child claims the gesture until a move decides otherwise.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (e.action == MotionEvent.ACTION_MOVE) {
                    val dx: Float = e.x - lastTouchX
                    val dy: Float = e.y - lastTouchY
                    val isVpHorizontal: Boolean = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // Movement along the pager's axis is halved. For example, with a slop of 8 on
                    // a horizontal pager, dx=20 and dy=12 give 10 against 12, so dy dominates and
                    // the parent may intercept again. With dx=40 the result is 20 against 12, and
                    // the child keeps the gesture only if it can scroll toward dx.
                    val scaledDx: Float = abs(dx) * if (isVpHorizontal) 0.5f else 1.0f
                    val scaledDy: Float = abs(dy) * if (isVpHorizontal) 1.0f else 0.5f
                    // Below the slop nothing changes, and the previous disallow state stays in
                    // place.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(
                                canScrollInDirection(orientation, if (isVpHorizontal) dx else dy)
                            )
                        }
                    }
                }
            } catch (exception: Exception) {
                // Every exception is printed and dropped, including the one thrown for an unknown
                // orientation, so the gesture continues with whatever flag was last set.
                exception.printStackTrace()
            }
        }
    }

    private fun getChild(): View? {
        if (childCount > 0) {
            // Only the first child is consulted.
            return getChildAt(0)
        }
        return null
    }

    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        // The walk stops at the first ancestor that is not a View. It returns null when no pager
        // is found, and then the handler does nothing.
        while (v != null && v !is ViewPager2) {
            val parentView = v.parent
            v = if (parentView is View) parentView else null
        }
        return if (v is ViewPager2) v else null
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleParentIntercept(e)
        // Returning the default result means the host itself does not steal the touch.
        return super.onInterceptTouchEvent(e)
    }
}
