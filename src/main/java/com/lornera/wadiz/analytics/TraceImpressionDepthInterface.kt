/*
 * Reports how far a list has been scrolled, firing one event each for the 30, 60 and 90 percent
 * marks. The percentage is the offset over the scrollable distance. The flags that stop repeats
 * live on the RecyclerView, which must implement ImpressionState or nothing is observed.
 */
package com.lornera.wadiz.analytics

import androidx.recyclerview.widget.RecyclerView
import share.widget.ImpressionState

interface TraceImpressionDepthInterface {

    /**
     * [RecyclerView] 스크롤 Depth 트래킹 대상
     */
    fun impressionView(): RecyclerView?

    fun impressionDepthTag(): GaTagInterface

    /**
     * 스크롤 Depth 트래킹
     */
    fun observeImpressionDepth(tracer: TracerInterface) {
        val recycler = impressionView()
        if (recycler is ImpressionState) {
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val scrollY = recyclerView.computeVerticalScrollOffset()
                    val scrollExtent = recyclerView.computeVerticalScrollExtent()
                    val scrollRange = recyclerView.computeVerticalScrollRange()
                    // Example: offset 450, range 1500 and extent 500 give 450*100/1000 = 45, which
                    // fires the 30 event.
                    val scrollTotal = (scrollY.toFloat() * 100) / (scrollRange - scrollExtent)

                    // Only one mark fires per callback, so jumping past 90 sends 90 now and then
                    // 60 and 30 on later callbacks.
                    if (scrollTotal >= 90 && recycler.impression90) {
                        recycler.impression90 = false
                        tracer.impressionDepth(impressionDepthTag().action("90"))
                    } else if (scrollTotal >= 60 && recycler.impression60) {
                        recycler.impression60 = false
                        tracer.impressionDepth(impressionDepthTag().action("60"))
                    } else if (scrollTotal >= 30 && recycler.impression30) {
                        recycler.impression30 = false
                        tracer.impressionDepth(impressionDepthTag().action("30"))
                    }
                }
            })
        }
    }
}
