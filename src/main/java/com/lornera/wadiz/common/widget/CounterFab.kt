package com.lornera.wadiz.common.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A floating button that carries a count (unread notices or chats); the count is shown as the
 * button's content description and kept for the screen to read.
 */
class CounterFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FloatingActionButton(context, attrs) {
    private var count: Int = 0

    fun setCount(count: Int) {
        this.count = count.coerceAtLeast(0)
        contentDescription = if (this.count > 0) this.count.toString() else null
    }
}
