/*
 * Coordinator layout that also acts as a nested-scrolling child, so scrolls from a nested child
 * reach both this layout's behaviors and its own nested-scrolling parent. A full-size dummy child
 * carries the private ScrollBehavior, which forwards start, stop, pre-scroll and pre-fling to the
 * parent through the same hooks that sibling behaviors use. The onNestedScroll, onNestedFling and
 * start/stop overrides run super first and then forward the post-scroll, fling and session calls
 * directly. All outgoing child-side calls go through one NestedScrollingChildHelper, which holds
 * the parent and the enabled state.
 */
package com.lornera.wadiz.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class NestedScrollCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @SuppressLint("PrivateResource") defStyleAttr: Int = androidx.coordinatorlayout.R.attr.coordinatorLayoutStyle,
) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild {

    companion object {
        const val MAX_FLAGS = 8
    }

    /**
     * Must be initialized before the init block, because setting isNestedScrollingEnabled there
     * goes through the override that uses this helper.
     */
    private val nestedScrollHelper = NestedScrollingChildHelper(this)

    init {
        // Routes through setNestedScrollingEnabled below. While the helper is disabled it starts
        // no session with a parent, so nothing would be forwarded.
        isNestedScrollingEnabled = true

        // Full-size dummy child whose behavior forwards nested scrolling to this layout's own parent
        View(context).run {
            val behavior = ScrollBehavior<View>()
            ViewCompat.setElevation(this, ViewCompat.getElevation(this@NestedScrollCoordinatorLayout))
            fitsSystemWindows = false
            // Attaching the behavior through LayoutParams is what makes CoordinatorLayout include
            // it when it offers nested scroll events to its children's behaviors.
            addView(
                this,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                ).apply {
                    setBehavior(behavior)
                }
            )
        }
    }

    /**
     * Typed counterpart of dispatchNestedScroll, needed because NestedScrollingChild only declares
     * the untyped calls. The helper sends it to the parent registered for the given touch or
     * non-touch type.
     */
    fun dispatchNestedScrollByType(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        @androidx.core.view.ViewCompat.NestedScrollType type: Int,
    ): Boolean {
        return nestedScrollHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    /**
     * Returns true only if a parent accepted a session for this type, or one was already active
     * for it.
     */
    fun startNestedScrollByType(
        axes: Int,
        @androidx.core.view.ViewCompat.NestedScrollType type: Int
    ): Boolean {
        return nestedScrollHelper.startNestedScroll(axes, type)
    }

    fun stopNestedScrollByType(
        @androidx.core.view.ViewCompat.NestedScrollType type: Int
    ) {
        nestedScrollHelper.stopNestedScroll(type)
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return nestedScrollHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed,
            dxUnconsumed, dyUnconsumed,
            offsetInWindow
        )
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedScrollHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollHelper.isNestedScrollingEnabled()
    }

    /**
     * Super is evaluated and stored first, so the behaviors see the fling even when the parent
     * then consumes it. The result is true if either side consumed it.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        val superConsumed = super.onNestedFling(target, velocityX, velocityY, consumed)
        return dispatchNestedFling(velocityX, velocityY, consumed) || superConsumed
    }

    /**
     * Only calls super, because the dummy behavior's onNestedPreFling is what offers the pre-fling
     * to the parent.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        @androidx.core.view.ViewCompat.NestedScrollType type: Int,
    ) {
        // The behaviors get their own array before it is copied out. The parent is offered the
        // full dx, dy through the dummy child's behavior, like every sibling behavior, and
        // CoordinatorLayout keeps the largest share consumed.
        val tmpConsumed = kotlin.intArrayOf(0, 0)

        // With dy = 30, if the parent takes 20 through the dummy behavior and a sibling behavior
        // takes 10, tmpConsumed ends as [0, 20].
        super.onNestedPreScroll(
            target,
            dx,
            dy,
            tmpConsumed,
            type
        )

        // Overwrites rather than adds to the caller's values. The second array holds only zeros,
        // so consumed ends equal to tmpConsumed.
        kotlin.intArrayOf(0, 0).let {
            consumed[0] = tmpConsumed[0] + it[0]
            consumed[1] = tmpConsumed[1] + it[1]
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        @androidx.core.view.ViewCompat.NestedScrollType type: Int,
    ) {
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type
        )
        // The parent receives the target's consumed and unconsumed distances unchanged, not what
        // the behaviors took in super.
        dispatchNestedScrollByType(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            null,
            type
        )
    }

    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        @androidx.core.view.ViewCompat.NestedScrollType type: Int,
    ): Boolean {
        // Super asks every behavior, including the dummy one, which itself starts a touch-type
        // session with the parent. The typed start then covers the given type. CoordinatorLayout
        // sends later events of this session only to behaviors that accepted.
        val superStarted = super.onStartNestedScroll(
            child,
            target,
            axes,
            type
        )
        return startNestedScrollByType(axes, type) || superStarted
    }

    override fun onStopNestedScroll(
        target: View,
        @androidx.core.view.ViewCompat.NestedScrollType type: Int,
    ) {
        // Behaviors are stopped first, then the parent session for the same type.
        super.onStopNestedScroll(target, type)
        stopNestedScrollByType(type)
    }

    /**
     * The enabled flag lives in the helper, which is what isNestedScrollingEnabled reads back.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled)
    }

    /**
     * The untyped start and stop act on the helper's touch-type session.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        return nestedScrollHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll()
    }

    /* deprecated (overriding) */
    @Deprecated(message = "")
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // The untyped overrides serve callers on the older API. Super routes them into the typed
        // overrides, which forward to the parent. The untyped child calls use the touch type.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
    }

    @Deprecated(message = "")
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        // Same order as the typed version: behaviors first, then a touch-type session with the
        // parent. The result is true if either accepted.
        val superStarted = super.onStartNestedScroll(child, target, axes)
        return startNestedScroll(axes) || superStarted
    }

    @Deprecated(message = "")
    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        stopNestedScroll()
    }

    @Deprecated(message = "")
    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        // Same handling as the typed overload: behaviors fill a fresh array, and its values
        // replace the caller's.
        val tmpConsumed = intArrayOf(0, 0)

        super.onNestedPreScroll(target, dx, dy, tmpConsumed)

        intArrayOf(0, 0).let {
            consumed[0] = tmpConsumed[0] + it[0]
            consumed[1] = tmpConsumed[1] + it[1]
        }
    }

    /**
     * Bridges CoordinatorLayout's behavior dispatch to the layout's own nested-scrolling parent.
     * The casts assume the behavior sits in a NestedScrollCoordinatorLayout, which holds because
     * only the init block creates it.
     */
    private class ScrollBehavior<DummyView : View> : CoordinatorLayout.Behavior<DummyView>() {
        /**
         * Selects how the parent's consumption is reported. Under TYPE_NON_TOUCH it counts as this
         * behavior's own; under TYPE_TOUCH the parent still sees the event, but CoordinatorLayout
         * does not see what it consumed.
         */
        private var mode = ViewCompat.TYPE_NON_TOUCH
        /**
         * Reused two-slot array for the TYPE_TOUCH path, which keeps the parent's share out of the
         * array that CoordinatorLayout reads.
         */
        private val consumedBuffer = IntArray(2)

        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: DummyView,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int
        ): Boolean {
            // Returning the parent's answer means CoordinatorLayout routes later pre-scroll and
            // pre-fling calls here only when the parent joined. The untyped start is used whatever
            // the type.
            return (coordinatorLayout as NestedScrollCoordinatorLayout).startNestedScroll(axes)
        }

        override fun onStopNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: DummyView,
            target: View,
            type: Int
        ) {
            (coordinatorLayout as NestedScrollCoordinatorLayout).stopNestedScroll()
        }

        override fun onNestedPreFling(
            coordinatorLayout: CoordinatorLayout,
            child: DummyView,
            target: View,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            val layout = (coordinatorLayout as NestedScrollCoordinatorLayout)
            val consumed = layout.dispatchNestedPreFling(velocityX, velocityY)

            return when (mode) {
                ViewCompat.TYPE_NON_TOUCH -> consumed
                else -> false
            }
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout,
            child: DummyView,
            target: View,
            dx: Int,
            dy: Int,
            consumed: IntArray,
            type: Int,
        ) {
            val layout = (coordinatorLayout as NestedScrollCoordinatorLayout)

            when (mode) {
                ViewCompat.TYPE_NON_TOUCH ->
                    layout.dispatchNestedPreScroll(dx, dy, consumed, null)
                ViewCompat.TYPE_TOUCH -> {
                    // The buffer starts from the values CoordinatorLayout passed in, so the parent
                    // adds to a copy and consumed stays as it was.
                    consumedBuffer[0] = consumed[0]
                    consumedBuffer[1] = consumed[1]
                    layout.dispatchNestedPreScroll(dx, dy, consumedBuffer, null)
                }
            }
        }
    }
}
