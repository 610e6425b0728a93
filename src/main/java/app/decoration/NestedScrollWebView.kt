/*
 * A WebView that joins nested scrolling as a child: each touch move is offered to a nested
 * scrolling parent before and after the page scrolls. While the page itself is scrolling, the
 * parent is asked not to intercept touches. The NestedScrollingChildHelper created in init does
 * the dispatching, and every NestedScrollingChild method forwards to it or returns false when it
 * is absent. onScrollChanged and updateScrollPosition both toggle parent interception depending on
 * whether the position changed. modalOpened makes a touch-down block interception before any
 * scrolling.
 */
package app.decoration

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import app.deeplink.CrashReporter

/**
 *  WebView that passes vertical drags on to a nested scrolling parent.
 */
class NestedScrollWebView(context: Context) : WebView(context), NestedScrollingChild {
    /**
     * Holds the last value passed to updateScrollPosition, which is compared to tell whether the
     * position moved.
     */
    private var scrollPosition: Double = 0.0
    private var childHelper: NestedScrollingChildHelper? = null
    private var lastTouchY: Int = 0
    private var nestedOffsetY: Int = 0
    /**
     * These buffers are reused across nested scroll calls, so a move event allocates nothing
     * beyond its event copy.
     */
    private val consumed = IntArray(2)
    private val offsetInWindow = IntArray(2)

    /**
     * When true, every touch-down asks the parent not to intercept, before any scrolling happens.
     */
    var modalOpened: Boolean = false
    /**
     * Called with the new and old scroll positions after each scroll change.
     */
    var scrollListener: ((Int, Int, Int, Int) -> Unit)? = null

    init {
        initChildHelper()
    }

    private fun initChildHelper() {
        childHelper = NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true
    }

    /**
     * Precondition: the view must be attached to a parent when this is called.
     */
    fun requestParentDisallowIntercept(disallowIntercept: Boolean) = parent.requestDisallowInterceptTouchEvent(disallowIntercept)

    fun updateScrollPosition(scrollX: Double) {
        // Interception is blocked only when the value differs from the last call; an unchanged
        // value releases the block.
        val scrolled = (scrollPosition != scrollX)
        requestParentDisallowIntercept(scrolled)
        scrollPosition = scrollX
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean = childHelper?.dispatchNestedFling(velocityX, velocityY, consumed) ?: false

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean = childHelper?.dispatchNestedPreFling(velocityX, velocityY) ?: false

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean = childHelper?.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow) ?: false

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean = childHelper?.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow) ?: false

    override fun hasNestedScrollingParent(): Boolean = childHelper?.hasNestedScrollingParent() ?: false

    override fun isNestedScrollingEnabled(): Boolean = childHelper?.isNestedScrollingEnabled ?: false

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // With no parent, the interception request is skipped and the case is reported instead.
        if (parent != null) {
            val scrolled = t != oldt
            requestParentDisallowIntercept(scrolled)
        } else {
            CrashReporter.recordException(Throwable("webView parent null"))
        }
        scrollListener?.invoke(l, t, oldl, oldt)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A copy is made so offsets for the parent's share can be applied without changing the
        // original event, and every branch recycles it.
        val motionEvent = MotionEvent.obtain(event)
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y.toInt()
                // Starts a vertical nested scroll so the parent can take part in the moves that
                // follow.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                if (modalOpened) {
                    requestParentDisallowIntercept(true)
                }
                motionEvent.recycle()
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving up gives a positive delta, which scrolls the content down. For
                // example, last y 300 and current y 280 give a delta of 20.
                var delta = lastTouchY - event.y.toInt()
                // The parent gets the first chance at the delta before the page scrolls.
                if (dispatchNestedPreScroll(0, delta, offsetInWindow, consumed)) {
                    delta -= offsetInWindow[1]
                    motionEvent.offsetLocation(0.toFloat(), consumed[1].toFloat())
                    nestedOffsetY += consumed[1]
                }

                // lastTouchY is shifted by what the parent took, so the next delta is measured
                // from the adjusted position.
                lastTouchY = event.y.toInt() - consumed[1]
                val oldY = scrollY
                // The scroll cannot go above the top. For example, scrollY 10 with delta -30 gives
                // newScrollY 0, dyConsumed -10 and dyUnconsumed -20, and the -20 is then offered
                // to the parent.
                val newScrollY: Int = Math.max(0, oldY + delta)
                val dyConsumed: Int = newScrollY - oldY
                val dyUnconsumed: Int = delta - dyConsumed
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, consumed)) {
                    lastTouchY -= consumed[1]
                    motionEvent.offsetLocation(0.toFloat(), consumed[1].toFloat())
                    nestedOffsetY += consumed[1]
                }
                // The adjusted copy goes to the WebView, so its own scrolling sees coordinates
                // shifted by the parent's share.
                val result = super.onTouchEvent(motionEvent)
                motionEvent.recycle()
                result
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Ending the gesture lets the parent intercept touches again.
                requestParentDisallowIntercept(false)
                motionEvent.recycle()
                super.onTouchEvent(event)
            }
            else -> {
                motionEvent.recycle()
                super.onTouchEvent(event)
            }
        }
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper?.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean = childHelper?.startNestedScroll(axes) ?: false

    override fun stopNestedScroll() {
        childHelper?.stopNestedScroll()
    }

    companion object {
        private val TAG = NestedScrollWebView::class.java.simpleName
    }
}
