/*
 * Moves a separate target view up and down as a RecyclerView scrolls, keeping its translationY
 * between 0 and a computed limit. On each scroll event it finds the adapter position of the top
 * child and asks the SectionCallback whether that row starts a section, ends one or is a header. A
 * section start pins the view at 0. Otherwise the scroll delta moves the view within that range.
 */
package app.category2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SectionHeaderDecoration(
    private val sectionCallback: SectionCallback,
    private val targetRecyclerView: View,
    private val topViewHeight: Int,
    private val offset: Int
) : RecyclerView.OnScrollListener() {

    interface SectionCallback {
        fun isHeader(position: Int): Boolean
        fun isSectionStart(position: Int): Boolean
        fun isSectionEnd(position: Int): Boolean
        fun getHeaderHeight(): Int
    }

    /**
     * Recomputed on each call, so header height changes are picked up; e.g. 120 + 200 - 40 gives a
     * limit of 280 pixels.
     */
    private fun getTranslationLimit(): Float = (sectionCallback.getHeaderHeight() + topViewHeight - offset).toFloat()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // getChildAt(0) is the top-most attached child; with no children there is nothing to
        // measure.
        val topView = recyclerView.getChildAt(0) ?: return
        val position = recyclerView.getChildAdapterPosition(topView)

        if (position != RecyclerView.NO_POSITION) {
            if (sectionCallback.isSectionStart(position)) {
                targetRecyclerView.translationY = 0f
                return
            } else if (sectionCallback.isSectionEnd(position) || sectionCallback.isHeader(position)) {
                // On an end or header row, a view resting at 0 or at the limit is left where it
                // is.
                if (targetRecyclerView.translationY == 0f || targetRecyclerView.translationY >= getTranslationLimit()) {
                    return
                }
            }
            // Scrolling the content forward (dy > 0) lowers translationY: 50 with dy 20 gives 30,
            // and 50 with dy 80 clamps to 0.
            if (dy > 0 && targetRecyclerView.translationY > 0f) {
                // Header scrolls up
                if (targetRecyclerView.translationY - dy > 0) {
                    targetRecyclerView.translationY = targetRecyclerView.translationY - dy
                } else {
                    targetRecyclerView.translationY = 0f
                }
            } else if (dy < 0 && targetRecyclerView.translationY < getTranslationLimit()) {
                // Header scrolls down
                if (targetRecyclerView.translationY - dy > getTranslationLimit()) {
                    // Scrolling back raises translationY by -dy; 270 with dy -20 and a limit of
                    // 280 would overshoot, so it stops at 280.
                    targetRecyclerView.translationY = getTranslationLimit()
                } else {
                    // e.g. 100 with dy -30 becomes 130, still under the limit.
                    targetRecyclerView.translationY = targetRecyclerView.translationY - dy
                }
            }
        }
    }
}
