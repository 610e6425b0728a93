/*
 * Adds helpers to RecyclerView and View for layout setup, for finding which adapter positions are
 * on screen, and for measuring how much of a view is visible. collectVisibleItems builds on
 * getVisibleRange and isViewVisible, so a position counts only if its holder is bound and more
 * than half of it shows. The visibility checks clamp to the container or use the on-screen
 * rectangle, so they never read a fraction below zero. The scroll helpers turn RecyclerView scroll
 * callbacks into a Flow or an idle callback, and each one registers its own listener.
 */
package com.lornera.wadiz.ext

import adapter.GridListAdapter
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.analytics.TraceModel
import app.decoration.GridSpacingDecoration
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.ext.dpToPxInt

/**
 * 设置两列网格布局：间距装饰，以及使用稳定 ID 的适配器。
 */
fun RecyclerView.setupGridLayout() {
    // 2 列，方向 1 为垂直，不反转
    val gridLayoutManager = object : GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false) {
        // Vertical scrolling is switched off for this grid, so the RecyclerView does not scroll
        // its rows by itself.
        override fun canScrollVertically() = false
    }
    layoutManager = gridLayoutManager
    // The first argument repeats the span count of 2 used above, and the spacing is 9dp converted
    // to pixels.
    addItemDecoration(
        GridSpacingDecoration(2, dpToPxInt(9), 0, false)
    )
    val gridAdapter = GridListAdapter()
    // Stable IDs must be set before the adapter is attached, because setHasStableIds throws once
    // the adapter has observers.
    gridAdapter.setHasStableIds(true)
    setHasFixedSize(true)
    adapter = gridAdapter
}

fun RecyclerView.setupLinearLayout() {
    // 方向 1 为垂直，不反转
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}

/**
 * Returns the first and last fully visible positions, or null when the layout manager is not a
 * LinearLayoutManager or a call throws.
 */
fun RecyclerView.getCompletelyVisibleRange(): Pair<Int, Int>? {
    try {
        var first: Int? = null
        var last: Int? = null
        when (val lm = layoutManager) {
            is LinearLayoutManager -> {
                first = lm.findFirstCompletelyVisibleItemPosition()
                last = lm.findLastCompletelyVisibleItemPosition()
            }

            is GridLayoutManager -> {
                first = lm.findFirstCompletelyVisibleItemPosition()
                last = lm.findLastCompletelyVisibleItemPosition()
            }
        }
        if (first == null || last == null) {
            return null
        }
        // RecyclerView.NO_POSITION (-1), returned when nothing is fully visible, becomes 0, so an
        // empty list gives (0, 0) rather than null.
        first = if (first < 0) 0 else first
        last = if (last < 0) 0 else last
        return Pair(first, last)
    } catch (_: Exception) {
    }
    return null
}

/**
 * 收集在屏幕范围内可见的 item 所对应的 TraceModel。
 * */
fun RecyclerView.collectVisibleItems(callback: (position: Int) -> List<TraceModel>?): List<TraceModel> {
    val visibleTraceModels = mutableListOf<TraceModel>()
    // With no usable range, the empty list is returned right away.
    val (firstVisibleItemPosition, lastVisibleItemPosition) = getVisibleRange() ?: return visibleTraceModels
    for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
        // Positions in the range that have no bound holder are skipped.
        val currentView = findViewHolderForAdapterPosition(i)?.itemView ?: continue
        // The default threshold applies here, so an item must be more than 50% on screen.
        if (!currentView.isViewVisible()) continue
        // A null from the callback skips that position, and one position may add several models.
        val itemTraceModels = callback.invoke(i) ?: continue
        visibleTraceModels.addAll(itemTraceModels)
    }
    return visibleTraceModels
}

/**
 * Same as getCompletelyVisibleRange, but partly visible items count too.
 */
fun RecyclerView.getVisibleRange(): Pair<Int, Int>? {
    try {
        var first: Int? = null
        var last: Int? = null
        when (val lm = layoutManager) {
            is LinearLayoutManager -> {
                first = lm.findFirstVisibleItemPosition()
                last = lm.findLastVisibleItemPosition()
            }

            is GridLayoutManager -> {
                first = lm.findFirstVisibleItemPosition()
                last = lm.findLastVisibleItemPosition()
            }
        }
        if (first == null || last == null) {
            return null
        }
        first = if (first < 0) 0 else first
        last = if (last < 0) 0 else last
        return Pair(first, last)
    } catch (_: Exception) {
    }
    return null
}

/**
 * 当列表滚动到超过 10 个项目时，直接回到顶部；否则平滑滚动到顶部。
 */
fun RecyclerView.scrollToTop() {
    val manager = this.layoutManager
    // Past position 10, the list jumps straight to the top instead of animating through many rows;
    // other layout managers always scroll smoothly.
    if (manager is LinearLayoutManager && manager.findFirstVisibleItemPosition() > 10) {
        scrollToPosition(0)
    } else {
        smoothScrollToPosition(0)
    }
}

/**
 * View 在屏幕上的可见面积比例大于 visibilityThreshold% 时返回 true。
 */
fun View.isVisibleAbovePercent(visibilityThreshold: Float): Boolean {
    val rect = Rect()
    val isVisible = getGlobalVisibleRect(rect)
    if (!isVisible) return false
    // Example: a 200x100 view with a 200x60 visible rect gives 12000 / 20000 * 100 = 60, which is
    // above the default 50.
    val visibleArea = rect.width() * rect.height()
    val totalArea = width * height
    return visibleArea.toFloat() / totalArea * 100 > visibilityThreshold
}

/**
 * Defaults to 50%, the threshold that collectVisibleItems relies on.
 */
fun View.isViewVisible(visibilityThreshold: Float = 50f) = isVisibleAbovePercent(visibilityThreshold)

/**
 * 检查单位项目的可视性。
 */
fun RecyclerView.isItemVisible(view: View, visibilityThreshold: Int): Boolean {
    // Grid managers pass this cast because they extend LinearLayoutManager; any other manager
    // returns false.
    val layoutManager =
        this.layoutManager as? LinearLayoutManager ?: return false
    // 方向 0 为水平
    val isHorizontal = layoutManager.orientation == LinearLayoutManager.HORIZONTAL
    val containerSize = if (isHorizontal) width else height
    // This cast throws unless the view is a direct child laid out by this RecyclerView.
    val itemParams = view.layoutParams as RecyclerView.LayoutParams
    val itemStart = if (isHorizontal) view.left - itemParams.leftMargin else view.top - itemParams.topMargin
    val itemEnd = if (isHorizontal) view.right + itemParams.rightMargin else view.bottom + itemParams.bottomMargin
    // The item span, margins included, is clamped to 0..containerSize. Example: container height
    // 1000 and an item from 900 to 1100 give 100 visible px of 200, which is 50%.
    val visibleStart = max(0, itemStart)
    val visibleEnd = min(itemEnd, containerSize)
    val visibleSize = max(0, visibleEnd - visibleStart)
    val itemSize = if (isHorizontal) view.width else view.height
    val visiblePercentage = (visibleSize.toFloat() / itemSize.toFloat()) * 100
    return visiblePercentage >= visibilityThreshold
}

/**
 * 以 Flow 的形式发出 RecyclerView 是否滚动到顶部。
 * Flow 关闭时移除滚动监听器。
 */
fun RecyclerView.observeScrolledToTop(): Flow<Boolean> {
    // Each collector adds its own listener, and nothing is emitted until the first scroll event.
    return callbackFlow {
        val listener = ScrollTopListener(this)
        this@observeScrolledToTop.addOnScrollListener(listener)
        awaitClose { this@observeScrolledToTop.removeOnScrollListener(listener) }
    }
}

/**
 * 滚动停止时调用 listener。
 */
fun RecyclerView.setOnScrollIdleListener(listener: (RecyclerView) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // The listener is added and never removed here, so each call adds another one.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 0 为停止滚动状态
            if (newState == 0) {
                listener(recyclerView)
            }
        }
    })
}
