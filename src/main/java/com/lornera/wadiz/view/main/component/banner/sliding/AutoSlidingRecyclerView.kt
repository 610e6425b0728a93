/*
 * Turns a RecyclerView into an endlessly looping, self-advancing banner that reports impressions.
 * bind feeds a LiveData list into the adapter and, for lists of more than three items, starts a
 * collector on scrollState. That flow is the single switch for sliding: IDLE starts a
 * java.util.Timer that advances one page every intervalMillis, and DRAGGING stops it. Touches,
 * lifecycle stop and short lists push the state to DRAGGING, while touch release and lifecycle
 * resume push it back to IDLE. A page is reported to bannerInterface only if it is still fully
 * visible two seconds after it is shown.
 */
package com.lornera.wadiz.view.main.component.banner.sliding

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.common.arch.ArchListAdapter
import com.lornera.wadiz.ext.isFullyVisible
import jj.BannerInterface
import jj.VisibilityChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import pf.DiffItem
import pi.BannerItemDecoration
import java.util.Timer
import kotlin.concurrent.timer

class AutoSlidingRecyclerView<T: DiffItem<*>>
    @JvmOverloads
constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyle: Int = 0
    ) : RecyclerView(context, attr, defStyle) {
    private var lifecycleOwner: LifecycleOwner? = null
    private var bannerInterface: BannerInterface<T>? = null
    private var visibilityChecker: VisibilityChecker? = null
    private var scrollJob: Job? = null
    private var loopTimer: Timer? = null
    private var loopJob: Job? = null
    private var slidingFlowJob: Job? = null
    private var listAdapter: ArchListAdapter<T>? = null
    /**
     * Controls the loop through initSlidingFlow. It starts as IDLE, so the first collection starts
     * the timer at once. StateFlow drops repeated equal values, so repeated pause calls run
     * stopLoop only once.
     */
    private val scrollState = MutableStateFlow(RecyclerView.SCROLL_STATE_IDLE)
    /**
     * Used as both the timer's first delay and its period. bind overwrites it.
     */
    private var intervalMillis: Long = 5000L

    companion object

    /**
     * Must run before any sliding, because it stores what the timer, touch and visibility code
     * read. With a null lifecycleOwner the list is never observed, and no sliding or impression
     * coroutine is ever launched.
     */
    fun bind(
        lifecycleOwner: LifecycleOwner?,
        listAdapter: ArchListAdapter<T>,
        bannerInterface: BannerInterface<T>,
        visibilityChecker: VisibilityChecker?,
        intervalMillis: Long
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.visibilityChecker = visibilityChecker
        this.intervalMillis = intervalMillis
        this.bannerInterface = bannerInterface

        // PREVENT_WHEN_EMPTY holds back a saved scroll position until the adapter has items, so
        // the position is not lost on the empty first layout.
        listAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        this.listAdapter = listAdapter
        adapter = listAdapter

        lifecycleOwner?.let { owner ->
            bannerInterface.bannerData().observe(owner) {
                listAdapter.submitList(it)
                // Runs off the main thread because reserveImpression suspends for two seconds.
                // Setting the StateFlow value from here is allowed because StateFlow is
                // thread-safe.
                owner.lifecycleScope.launch(Dispatchers.Default) {
                    // Lists of more than three items loop, and index 1 gets the first impression
                    // because looping starts there. Shorter lists stay still, and their first item
                    // is reported instead.
                    if (it.size > 3) {
                        initSlidingFlow(owner)
                        it.getOrNull(1)?.let { reserveImpression(it) }
                        return@launch
                    }
                    if (it.isNotEmpty()) {
                        pauseSliding()
                        it.firstOrNull()?.let { reserveImpression(it) }
                    }
                }
            }
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    // Resumes only while the banner's row is on screen. With no checker, the
                    // banner stays paused after a resume.
                    if (visibilityChecker?.isItemVisible() == true) {
                        resumeSliding()
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    pauseSliding()
                }
            })
        }

        setupTouchListener()
        setupBehavior()
    }

    fun bindToParent(
        parentRecyclerView: RecyclerView,
        position: Int,
        lifecycleOwner: LifecycleOwner?,
        listAdapter: ArchListAdapter<T>,
        bannerInterface: BannerInterface<T>,
        intervalMillis: Long = 5000L
    ) {
        bind(
            lifecycleOwner = lifecycleOwner,
            listAdapter = listAdapter,
            bannerInterface = bannerInterface,
            visibilityChecker = ParentVisibilityChecker(parentRecyclerView, position),
            intervalMillis = intervalMillis
        )
    }

    private fun setupBehavior() {
        val adapter = listAdapter ?: return

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollJob?.cancel()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = getLayoutManager() as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()

                // Jump back to the start or end to keep the banner looping endlessly
                if (position > 0) {
                    // Example with 6 items: reaching position 5 gives 5 % 5 = 0, so the view jumps
                    // back to position 1. Positions 1 to 4 are left alone.
                    val remain = position % (adapter.itemCount - 1)
                    if (remain == 0) {
                        scrollToPosition(1)
                    }
                } else if (position == 0) {
                    // Reaching position 0 while scrolling backwards jumps to the item before the
                    // last, so the banner loops in both directions. Position 0 after a layout
                    // (dx and dy 0), as on the first showing, jumps to position 1, where looping
                    // starts.
                    scrollToPosition(if (dx == 0 && dy == 0) 1 else adapter.itemCount - 2)
                }
            }
        })

        addItemDecoration(BannerItemDecoration(context))
        // PagerSnapHelper.attachToRecyclerView throws if a fling listener is already set, so the
        // listener is cleared first. The helper then snaps each swipe or smooth scroll to a single
        // page.
        onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(this)
    }

    private fun setupTouchListener() {
        setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                // Any contact pauses the loop, and lifting or cancelling the touch resumes it.
                // resumeSliding still applies its own conditions.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    pauseSliding()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    resumeSliding()
                }
            }
            // Returning false leaves the event to the RecyclerView, so dragging still scrolls.
            false
        }
    }

    private fun initSlidingFlow(owner: LifecycleOwner) {
        // Keeps a single collector, which later list updates reuse. It runs in the owner's
        // lifecycleScope, so it ends when the owner is destroyed.
        if (slidingFlowJob?.isActive == true) return
        slidingFlowJob = scrollState
            .distinctUntilChanged { old, new -> old == new }
            .onEach {
                when (it) {
                    RecyclerView.SCROLL_STATE_IDLE -> listAdapter?.let { startLoop(it) }
                    RecyclerView.SCROLL_STATE_DRAGGING -> stopLoop()
                    else -> Unit
                }
            }
            .catch { Timber.e("ERROR CATCH") }
            .launchIn(owner.lifecycleScope)
    }

    /**
     * Waits two seconds, then reports vo only if the banner is fully visible at that moment. The
     * callback is made on the main thread.
     */
    private suspend fun reserveImpression(vo: T) {
        if (bannerInterface == null) return
        delay(2000)
        // A null checker counts as not visible, so no impression is sent.
        if (visibilityChecker?.isItemFullyVisible() != true) return
        withContext(Dispatchers.Main) {
            bannerInterface?.onImpression((vo))
        }
    }

    /**
     * Replaces any earlier timer and tick, so at most one timer from this method runs at a time.
     */
    private fun startLoop(listAdapter: ArchListAdapter<T>) {
        loopJob?.cancel()
        loopTimer?.cancel()

        val scrollMillis = intervalMillis
        // The Timer ticks on its own background thread. Each tick launches a coroutine and
        // overwrites loopJob, so stopLoop can cancel only the latest tick's work.
        loopTimer = timer(initialDelay = scrollMillis, period = scrollMillis) {
            loopJob = lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Default) {
                try {
                    val itemCount = listAdapter.itemCount
                    if (itemCount <= 0) {
                        pauseSliding()
                        return@launch
                    }

                    // Example with 6 items: a first visible position of 3 gives 4, which is
                    // smooth-scrolled to. A first visible position of 5 gives 6 % 6 = 0, the wrap
                    // case below.
                    val position = (getLayoutManager() as LinearLayoutManager).run {
                        (this.findFirstVisibleItemPosition() + 1) % itemCount
                    }

                    // On wrap-around the list restarts at position 1
                    val index = if (position == 0) {
                        withContext(Dispatchers.Main) {
                            scrollToPosition(1)
                        }
                        1
                    } else {
                        withContext(Dispatchers.Main) {
                            smoothScrollToPosition(position)
                        }
                        position
                    }
                    listAdapter.currentList.getOrNull(index)?.let { impression ->
                        reserveImpression(impression)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Waits until the latest tick's coroutine has finished cancelling, then cancels the timer and
     * clears both references. A later startLoop therefore begins fresh.
     */
    private suspend fun stopLoop() {
        scrollJob?.cancel()
        loopJob?.cancelAndJoin()
        loopJob = null
        loopTimer?.cancel()
        loopTimer = null
    }

    /**
     * Sets the state instead of stopping directly. While a collector runs, this leads to stopLoop.
     */
    fun pauseSliding() {
        scrollState.value = RecyclerView.SCROLL_STATE_DRAGGING
    }

    fun resumeSliding() {
        when {
            // Acts only from a paused state and only for more than three items, the same threshold
            // bind uses. In every other case it does nothing.
            scrollState.value != RecyclerView.SCROLL_STATE_IDLE &&
                (listAdapter?.itemCount ?: 0) > 3 -> {
                scrollState.value = RecyclerView.SCROLL_STATE_IDLE
            }
        }
    }

    /**
     * Treats the banner as visible when its row position in the parent list lies between the
     * parent's first and last visible positions.
     */
    private class ParentVisibilityChecker(
        private val recyclerView: RecyclerView,
        private val position: Int
    ) : VisibilityChecker {
        override fun isItemVisible(): Boolean {
            val layoutManager = recyclerView.layoutManager
            val linearLayoutManager = layoutManager as? LinearLayoutManager
                ?: (layoutManager as? GridLayoutManager)
            // With any other layout manager the range is -1..-1, which holds no valid position, so
            // the banner counts as not visible.
            val firstVisible = linearLayoutManager?.findFirstVisibleItemPosition() ?: -1
            val lastVisible = linearLayoutManager?.findLastVisibleItemPosition() ?: -1
            return position in firstVisible..lastVisible
        }

        override fun isItemFullyVisible(): Boolean {
            return recyclerView.isFullyVisible(position)
        }
    }
}
