/*
 * Lets child views handle touches until a horizontal drag heads in the configured direction, then
 * claims that gesture for this layout. The direction is read from attributes once at construction,
 * and each down press resets the starting x that later moves are measured against.
 */
package com.lornera.wadiz.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import me.Styleable
import app.ui.ext2.ScrollDirection

class OneWayHorizontalScroll(context: Context, attrs: AttributeSet)
    : FrameLayout(context, attrs) {

    private var direction = ScrollDirection.RIGHT
    /**
     * X of the latest down press, used as the baseline for move deltas.
     */
    private var downX = 0f

    init {
        loadAttributes(attrs)
    }

    fun loadAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, Styleable.OneWayHorizontalScroll)
            .also {
                // First attribute of the styleable: 0 means left, anything else right
                direction = when (it.getInt(0, 1)) {
                    0 -> ScrollDirection.LEFT
                    else -> ScrollDirection.RIGHT
                }
            }
            .recycle()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Take over moves that go in the configured direction
                val diffX = event.x - downX
                // With RIGHT and a press at 100, a move to 130 gives 30 and is intercepted, while
                // 90 gives -10 and is not; zero never intercepts.
                if ((direction == ScrollDirection.RIGHT && diffX > 0)
                    || (direction == ScrollDirection.LEFT && diffX < 0)
                ) return true
            }
            else -> {}
        }
        return super.onInterceptTouchEvent(event)
    }
}
