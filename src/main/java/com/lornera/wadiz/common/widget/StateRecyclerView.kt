/*
 * RecyclerView that reports whether a smooth scroll it started is still in progress.
 */
package com.lornera.wadiz.common.widget

import android.content.Context
import android.util.AttributeSet

class StateRecyclerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0): BaseRecyclerView(context, attr, defStyle) {
    private var smoothScrolling = false

    var smoothScroll
        get() = smoothScrolling
        set(value) { smoothScrolling = value }

    override fun smoothScrollToPosition(position: Int) {
        smoothScrolling = true

        super.smoothScrollToPosition(position)

        // Clears the flag after a fixed 500 ms rather than when scrolling actually stops.
        postDelayed({smoothScroll = false}, 500L)
    }
}
