/*
 * Lets a scrollable child sitting in a ViewPager2, which is itself inside an outer ViewPager2,
 * keep gestures along the outer pager's axis. On each intercepted event it finds the outer pager
 * and reads its orientation. If the single child can scroll either way on that axis, it claims the
 * gesture on ACTION_DOWN by asking parents not to intercept. On ACTION_MOVE it compares weighted
 * deltas from the stored down point and hands the gesture back when the move is mostly across the
 * axis or the child has reached its edge.
 */
package com.lornera.wadiz.view.main.main

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class DoubleNestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Device-scaled distance that a weighted move must exceed before any hand-back decision is
     * made.
     */
    private val touchSlop: Int
    /**
     * Down point of the current gesture, recorded only when the child was scrollable at
     * ACTION_DOWN.
     */
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // A positive delta (finger moving right or down) becomes direction -1, so this asks
        // whether the child can scroll back toward its start; a missing child counts as not
        // scrollable.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleInterceptTouch(e: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return
        val orientation = parentViewPager.orientation
        try {
            // Probing both signs tells whether the child scrolls at all on this axis; if it does
            // not, parents keep their normal interception.
            if (canScrollInDirection(orientation, -1f) || canScrollInDirection(orientation, 1f)) {
                if (e.action == MotionEvent.ACTION_DOWN) {
                    initialTouchX = e.x
                    initialTouchY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (e.action == MotionEvent.ACTION_MOVE) {
                    val dx = e.x - initialTouchX
                    val dy = e.y - initialTouchY
                    val isHorizontal = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) 1 else 0
                    // The delta along the pager's axis is halved, so a cross-axis move wins ties.
                    // For example, on a horizontal pager with dx 30, dy 20 and a slop of 16, the
                    // weighted values are 15 and 20, so the move passes the slop and counts as
                    // vertical.
                    val xScale = if (isHorizontal != 0) 0.5f else 1.0f
                    val scaledDx = xScale * Math.abs(dx)
                    val yScale = if (isHorizontal != 0) 1.0f else 0.5f
                    val scaledDy = yScale * Math.abs(dy)
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // Parents get the gesture back when the dominant scaled movement is
                        // perpendicular to the pager's orientation, or when the child cannot
                        // scroll further along it.
                        if (isHorizontal == if (scaledDy > scaledDx) 1 else 0) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else if (!canScrollInDirection(orientation, if (isHorizontal != 0) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An unknown orientation thrown from canScrollInDirection ends up here and is only
            // logged.
            e.printStackTrace()
        }
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    // Returns the second ViewPager2 above this view, i.e. the pager that hosts the nearest one.
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        // The walk ends with null when a parent is not a View.
        while (v != null && v !is ViewPager2) {
            val next = v.parent
            v = if (next is View) {
                next
            } else {
                null
            }
        }
        val viewPager2 = v as? ViewPager2
        // The search starts from the first pager's parent, so that pager itself is not matched
        // again.
        var outer: View? = viewPager2?.parent as? View
        while (outer != null && outer !is ViewPager2) {
            val outerParent = outer.parent
            if (outerParent is View) {
                outer = outerParent
                continue
            }
            outer = null
        }
        return outer as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouch(e)
        // Always returns FrameLayout's result; this host only changes whether ancestors may
        // intercept.
        return super.onInterceptTouchEvent(e)
    }
}
