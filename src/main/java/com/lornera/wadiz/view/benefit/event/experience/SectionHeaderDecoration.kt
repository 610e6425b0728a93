/*
 * Decides on each draw whether a floating view should be hidden or shown, based on the top visible
 * row and the scroll distance, and hands the move to a callback.
 */
package com.lornera.wadiz.view.benefit.event.experience

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

class SectionHeaderDecoration(
    private val sectionCallback: SectionCallback,
    heightFloatingView: Int,
    heightTopView: Int
) : RecyclerView.ItemDecoration() {

    private val headerHeight = heightTopView
    private val totalHeight = heightFloatingView + heightTopView

    interface SectionCallback {
        fun isHeaderPosition(position: Int): Boolean
        fun shiftFloatingView(height: Int)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // No children means nothing is laid out yet; the first child is the top-most visible row.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)

        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Floating view is shifted away while a header is on top or the list has not scrolled past the top view
        if (sectionCallback.isHeaderPosition(topChildPosition) || parent.computeVerticalScrollOffset() < headerHeight) {
            // Example: floating 40 and top 100 give totalHeight 140; at offset 60, which is below
            // 100, the view shifts by -140.
            sectionCallback.shiftFloatingView(-totalHeight)
        } else {
            sectionCallback.shiftFloatingView(totalHeight)
        }
    }
}
