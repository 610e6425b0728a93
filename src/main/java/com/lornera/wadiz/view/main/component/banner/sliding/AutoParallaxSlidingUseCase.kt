/*
 * Drives a ViewPager2 banner carousel. It advances one page every five seconds while the user is
 * not dragging, and reports a banner as selected once it has stayed on screen for two seconds.
 * attach registers the page-change callback and the lifecycle observer. Pause, a drag or a refresh
 * stops the timer, while resume or the end of a drag restarts it. The shared flags dragging and
 * autoScrolling coordinate the loop with these callbacks, and currentPosition lets a delayed
 * impression confirm that its page is still shown.
 */
package com.lornera.wadiz.view.main.component.banner.sliding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.lornera.wadiz.model.SydaTraBanner
import jg.smoothScrollTo
import jg.wrapIndex
import jj.AutoSlidingVisibleInterface
import jj.SlidingBannerInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoParallaxSlidingUseCase(
    private val viewPager: ViewPager2,
    private val lifecycleOwner: LifecycleOwner,
    private val slidingBannerInterface: SlidingBannerInterface<SydaTraBanner>,
    private val autoSlidingVisibleInterface: AutoSlidingVisibleInterface
) : DefaultLifecycleObserver {

    private var dragging = false
    private var autoScrollJob: Job? = null
    private var autoScrolling = false

    private var currentPosition = 0
    private var impressionJob: Job? = null

    private val intervalMillis = 5000L // 5초

    init {
        // When refreshing turns true, auto scroll stops; it restarts only on a later scroll-state
        // change or resume.
        slidingBannerInterface.refreshing.addOnPropertyChangedCallback(ObservableCallback { refresh ->
            if (refresh.get()) {
                stopAutoScroll()
            }
        })
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Idle and settling both count as not dragging, so the timer restarts for either; the
            // autoScrolling guard makes repeated restarts no-ops.
            dragging = state == ViewPager2.SCROLL_STATE_DRAGGING
            if (dragging.not()) {
                startAutoScroll() // 드래그 중이 아니면 자동 스크롤 재개
            } else {
                stopAutoScroll()
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The banner count falls back to 1 when the list is null.
            currentPosition = wrapIndex(position, slidingBannerInterface.banners.value?.size ?: 1)
            sendImpression(currentPosition)
        }
    }

    private fun sendImpression(position: Int) {
        // Cancelling the pending timer means only the most recently selected page can be reported.
        impressionJob?.cancel()
        impressionJob = null
        impressionJob = lifecycleOwner.lifecycleScope.launch {
            delay(2000) // 2초간 같은 페이지가 유지되어야함
            val page: SydaTraBanner = slidingBannerInterface.banners.value?.getOrNull(position)
                ?: return@launch
            // If the user moved on during the two seconds, the impression is dropped.
            if (position != currentPosition) return@launch

            if (autoSlidingVisibleInterface.isVisible()) {
                withContext(Dispatchers.Main) {
                    slidingBannerInterface.selectBanner(page)
                }
            }
        }
    }

    private fun startAutoScroll() {
        // 이미 스크롤 중이면 스킵
        if (autoScrolling) return
        // The flag is set before launching so that a second call cannot start a parallel loop.
        autoScrolling = true
        autoScrollJob = lifecycleOwner.lifecycleScope.launch {
            // The first advance waits a full interval.
            delay(intervalMillis)
            while (autoScrolling) {
                if (!dragging && (viewPager.adapter?.itemCount ?: 0) > 0) {
                    // The next page wraps to the first, e.g. with 4 items current 3 gives
                    // (3+1)%4=0; the itemCount check above keeps the divisor nonzero.
                    val next = (viewPager.currentItem + 1) % (viewPager.adapter?.itemCount ?: 1)
                    withContext(Dispatchers.Main) {
                        viewPager.smoothScrollTo(next, 200)
                    }
                }
                delay(intervalMillis)
            }
            autoScrollJob?.cancel()
        }
    }

    private fun stopAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
        // Clearing the flag lets the next startAutoScroll launch a fresh loop.
        autoScrolling = false
    }

    fun attach() {
        // Detaching first keeps repeated attach calls from registering the callback or observer
        // twice.
        detach()
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        lifecycleOwner.lifecycle.addObserver(this)
        // With one page or none, no timer starts here.
        if ((viewPager.adapter?.itemCount ?: 0) > 1) {
            startAutoScroll()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopAutoScroll()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        startAutoScroll()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Destroy releases the callback and observer, so the owner no longer references this
        // object.
        detach()
    }

    fun detach() {
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        lifecycleOwner.lifecycle.removeObserver(this)
        stopAutoScroll()
    }
}
