/*
 * Draws a circular record button that, once started, sweeps a red arc clockwise from the top
 * through a full circle over ten seconds and then calls a completion listener. startRecording
 * builds a ValueAnimator whose updates set progress and request redraws. onDraw recomputes the arc
 * bounds from the width, draws the idle circle and track only while not animating, and always
 * draws the progress arc.
 */
package com.lornera.wadiz.view.vision

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RecordTimerButton(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    private var animator: ValueAnimator? = null

    /**
     * True from startRecording until the animator ends; while it is true the idle circle and track
     * are not drawn.
     */
    private var isAnimating = false
    private var progress = 0F
    private var onCompleteListener: (() -> Unit)? = null

    private val strokeWidth = 15F
    private val arcBounds = RectF()

    private val trackColor = Color.WHITE
    private val progressColor = Color.RED

    private val trackPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = trackColor
        strokeWidth = this@RecordTimerButton.strokeWidth
    }
    private val progressPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = progressColor
        strokeWidth = this@RecordTimerButton.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val fillPaint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
    }

    fun setOnCompleteListener(listener: () -> Unit) {
        onCompleteListener = listener
    }

    /**
     * Each call builds a fresh animator over 0 to 1000, and animator keeps only the latest one.
     */
    fun startRecording() {
        isAnimating = true
        PropertyValuesHolder.ofFloat(PERCENTAGE, 0F, 1000F).let { v ->
            animator = ValueAnimator().apply {
                setValues(v)
                duration = 10000L
                addUpdateListener(::updateProgress)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    // Cancelling also reaches here, because ValueAnimator.cancel reports an end
                    // after the cancel, so the completion listener runs then as well.
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                        onCompleteListener?.invoke()
                        invalidate()
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
            }
            animator?.start()
        }
    }

    fun cancelRecording() {
        animator?.cancel()
        progress = 0F
        invalidate()
    }

    // The animated value runs from 0 to 1000; progress is kept as 0 to 100.
    private fun updateProgress(animation: ValueAnimator) {
        (animation.getAnimatedValue(PERCENTAGE) as Float).let { value ->
            progress = value / 10
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        updateArcBounds()
        canvas?.apply {
            drawBase()
            drawProgress()
        }
    }

    private fun Canvas.drawBase() {
        (width / 2).toFloat().let { center ->
            if (!isAnimating) {
                drawCircle(center, center, center - strokeWidth, fillPaint)
                drawArc(arcBounds, 0F, 360F, false, trackPaint)
            }
        }
    }

    private fun Canvas.drawProgress() {
        // A start angle of 270 is the top of the circle, since Android measures angles clockwise
        // from three o'clock.
        drawArc(
            arcBounds,
            270F,
            getCurrentPercentageToFill(),
            false,
            progressPaint
        )
    }

    /**
     * Maps progress from 0 to 100 onto 0 to 360 degrees; for example, an animated value of 500
     * gives progress 50 and a 180 degree sweep.
     */
    private fun getCurrentPercentageToFill() =
        (TARGET_TOTAL_DIVISIONS * (progress / ANIMATION_TOTAL_DIVISIONS)).toFloat()

    /**
     * Insets the radius by strokeWidth from half the width, so width 200 gives centre 100, radius
     * 85 and bounds 15 to 185; the vertical centre also comes from width.
     */
    private fun updateArcBounds() {
        (width / 2).toFloat().let { center ->
            (center - strokeWidth).let { radius ->
                arcBounds.set(
                    center - radius,
                    center - radius,
                    center + radius,
                    center + radius
                )
            }
        }
    }

    companion object {
        private const val PERCENTAGE = "percentage"
        private const val ANIMATION_TOTAL_DIVISIONS = 100.0
        private const val TARGET_TOTAL_DIVISIONS = 360
    }
}
