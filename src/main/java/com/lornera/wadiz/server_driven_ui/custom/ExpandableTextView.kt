/*
 * A vertical LinearLayout that hides a content view under a header and animates it open or shut.
 * initialize inflates the header and the content. After layout, it records the content's measured
 * height and sets that height to 0. toggle then runs a 200 ms linear animation that scales the
 * height between 0 and the stored value while turning the header arrow through up to 180 degrees.
 * initialize must be called before toggle or applyHeaderParams, because they read lateinit views.
 */
package com.lornera.wadiz.server_driven_ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.lornera.wadiz.server_driven_ui.R

class ExpandableTextView : LinearLayout {

    lateinit var headerLayout: View
    lateinit var contentLayout: View
    private lateinit var arrow: View

    var initialized = false
    /**
     * The content's full measured height, captured once in initContent. Both animations scale this
     * value, so it stays 0 until that posted call has run.
     */
    private var contentHeight = 0
    /**
     * This changes only when an animation reaches its last frame, so a toggle during an animation
     * picks its direction from the previous end state.
     */
    var expanded = false
    private var expanding = false
    private var collapsing = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
    }

    private fun collapse() {
        // Posting defers the check and the animation to a later turn of the UI thread's message
        // queue.
        this.post {
            // This skips the collapse when the view is already shut or a collapse is under way, so
            // repeated taps do not start overlapping collapses.
            if (expanded && !collapsing) {
                val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
                collapsing = true
                valueAnimator.duration = ANIMATION_DURATION.toLong()
                valueAnimator.interpolator = LinearInterpolator()
                valueAnimator.addUpdateListener { animator: ValueAnimator ->
                    val value = animator.animatedValue as Float
                    val layoutParams = contentLayout.layoutParams
                    // Scales from the stored measured height, so a frame at 0.5 shows half the
                    // content and the final frame at 0 reaches 0.
                    layoutParams.height =
                        (contentHeight * value).toInt()
                    contentLayout.layoutParams = layoutParams
                    // The arrow turns from 180 degrees at full height down to 0 when the content
                    // is shut.
                    arrow.rotation = ROTATION * value
                    if (value <= 0) {
                        collapsing = false
                        expanded = false
                    }
                }
                valueAnimator.start()
            }
        }
    }

    private fun expand() {
        this.post {
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.duration = ANIMATION_DURATION.toLong()
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addUpdateListener { animator: ValueAnimator ->
                val value = animator.animatedValue as Float
                val layoutParams = contentLayout.layoutParams
                layoutParams.height =
                    (contentHeight * value).toInt()
                contentLayout.layoutParams = layoutParams
                arrow.rotation = ROTATION * value
                if (value >= 1) {
                    expanding = false
                    expanded = true
                }
            }
            valueAnimator.start()
        }
    }

    private fun initContent(contentView: View) {

        contentHeight = contentView.measuredHeight

        // Resize layout params to visually hide content
        with(contentView.layoutParams) {
            height = 0
            contentView.layoutParams = this
        }
        // Places the content directly below the header; for example, a 48-pixel header puts it at
        // y = 48.
        contentView.y = headerLayout.measuredHeight.toFloat()
    }

    fun initialize(contentLayoutId: Int) {
        initialized = true

        headerLayout = LayoutInflater.from(context).inflate(R.layout.layout_item_text, this, false)
        arrow = headerLayout.findViewById(R.id.iv_arrow)
        addView(headerLayout)

        contentLayout = LayoutInflater.from(context).inflate(
            contentLayoutId,
            this,
            false
        )
        addView(contentLayout)

        // This is deferred so that the content has been measured before its height is captured;
        // reading it inline, before the first layout pass, would give 0.
        contentLayout.post { initContent(contentLayout) }
    }

    fun applyHeaderParams() {
        // Replaces the header's inflated params so that it wraps its content in both width and
        // height.
        headerLayout.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun toggle() {
        if (expanded) {
            collapse()
        } else {
            expand()
        }
    }

    companion object {
        private const val ROTATION = 180f
        private const val ANIMATION_DURATION = 200
    }
}
