/*
 * Separates items in a horizontal RecyclerView row with thin vertical lines: getItemOffsets
 * reserves a gap to the right of every item except the last, and onDrawOver paints a stroke-wide
 * bar inside that gap after the children are drawn.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.R
import app.decoration.ItemDecorationBase
import app.ext.dpToPx

class MakerPageDivider(context: Context) : ItemDecorationBase() {
    private val dividerPaint: Paint = Paint().apply {
        color = context.getColor(R.color.gray_dddddd)
        strokeWidth = 1.dpToPx(context).toFloat()
    }
    private val spacing: Int = 12.dpToPx(context)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        val itemCount = parent.adapter?.itemCount ?: 0

        // Clearing first means the last item, and any item failing the check below, gets no gap at
        // all.
        outRect.setEmpty()

        if (position != itemCount - 1) {
            // The gap is spacing on both sides of the bar plus its width; with 12dp and 1dp that
            // is 25dp, with the bar starting 12dp in.
            outRect.right = spacing * 2 + dividerPaint.strokeWidth.toInt()
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        // Stops before the last attached child, so no bar is drawn after it.
        for (i in 0..<childCount - 1) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.top
            val right = child.right + params.rightMargin + spacing
            val bottom = child.height + top

            val rect = Rect(right, top, (right + dividerPaint.strokeWidth).toInt(), bottom)

            canvas.drawRect(rect, dividerPaint)
        }
    }
}
