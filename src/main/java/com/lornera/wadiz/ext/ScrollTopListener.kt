/*
 * Sends true into the producer channel on each scroll only when the list can't scroll up and its
 * vertical offset is zero.
 */
package com.lornera.wadiz.ext

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.ProducerScope

/**
 * 在列表滚动期间，把列表是否位于顶部发送到通道。
 */
class ScrollTopListener(
    private val emitChannel: ProducerScope<Boolean>
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val isScrolledToTop = !recyclerView.canScrollVertically(-1) && recyclerView.computeVerticalScrollOffset() == 0
        // trySend does not suspend, so a value is dropped if the channel can't accept it.
        emitChannel.trySend(isScrolledToTop)
    }
}
