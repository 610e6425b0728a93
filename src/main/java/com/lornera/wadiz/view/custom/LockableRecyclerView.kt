/*
 * Recycler view whose touch scrolling can be switched off at runtime. While scrollable is false,
 * both the intercept handler and the touch handler report false, so drags are neither taken from
 * children nor consumed as scrolls.
 */
package com.lornera.wadiz.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class LockableRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    private var scrollable: Boolean = true

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (scrollable) {
            super.onInterceptTouchEvent(e)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (scrollable) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
