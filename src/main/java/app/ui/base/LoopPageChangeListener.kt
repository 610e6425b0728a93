/*
 * Keeps a looping ViewPager2 off its first page and reports each selection as an index into the
 * real items.
 */
package app.ui.base

import androidx.viewpager2.widget.ViewPager2

class LoopPageChangeListener(
    val adapter: LoopingAdapter<DiffableItem<*>>,
    val pager: ViewPager2,
    private val onWrapCallback: ((Int) -> Unit)?,
    private val onPageCallback: ((Int) -> Unit)?,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // 첫 페이지에 도달하고 데이터가 있는 경우 같은 항목을 가리키는 중간 위치로 이동
        val realCount = adapter.realItemCount

        if (position == 0 && realCount > 0) {
            // Jumps to the largest position at or below 1000 that shows item 0; with 3 items, 1000
            // % 3 = 1, start = 999, and 999 % 3 = 0.
            val loopingCount = 1000.rem(realCount)
            val start = 1000 - loopingCount
            pager.setCurrentItem(start, false)

            onWrapCallback?.invoke(realCount)
        }

        if (realCount > 0) {
            onPageCallback?.invoke(position % realCount)
        }
    }
}
