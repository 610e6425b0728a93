/*
 * Puts a ScratchView inside an inflated coupon layout and calls revealAction when the user lifts a
 * finger after the scratch view has reported a reveal. A touch listener on the scratch view does
 * two things: on the first touch it removes the Lottie guide view, and on each lift it checks the
 * flag that the reveal callback sets.
 */
package com.lornera.wadiz.server_driven_ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ext.loadDrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.lornera.wadiz.server_driven_ui.R

class ScratchCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Only the ScratchView reveal callback sets this, and nothing resets it. Once it is true,
     * every later ACTION_UP invokes revealAction again.
     */
    private var revealed = false

    var revealAction: (() -> Unit)? = null

    private var guideView: LottieAnimationView
    private var couponLayout: ConstraintLayout

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_scratch_coupon, this, true)
        guideView = findViewById(R.id.iv_overlay_lottie_guide)
        couponLayout = findViewById(R.id.cl_scratch_coupon)
        val bgCouponOverlayView = findViewById<ImageView>(R.id.iv_bg_coupon_overlay)
        bgCouponOverlayView.loadDrawableRes(R.drawable.bg_coupon_overlay)
        val scratchView = findViewById<ScratchView>(R.id.scratch_view)
        // This listener runs before ScratchView.onTouchEvent for the same event. ScratchView
        // decides a reveal on a background coroutine, so revealed only becomes true later, and
        // revealAction fires on the first ACTION_UP after that result arrives.
        scratchView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    couponLayout.removeView(guideView)
                }

                MotionEvent.ACTION_UP -> {
                    if (revealed) {
                        revealAction?.invoke()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so ScratchView.onTouchEvent still
            // receives it and does the erasing. Returning true would stop scratching entirely.
            return@setOnTouchListener false
        }

        scratchView.setRevealListener(object : ScratchView.RevealListener {
            override fun onRevealed() {
                revealed = true
            }
        })
    }

    /**
     * Both secondary constructors delegate down to the primary one with defStyle 0.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
}
