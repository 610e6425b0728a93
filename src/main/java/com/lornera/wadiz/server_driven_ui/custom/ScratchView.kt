/*
 * Covers the view with an overlay bitmap and erases it along the finger's path by drawing
 * CLEAR-mode strokes into that bitmap. It then counts fully transparent pixels on an IO coroutine
 * and notifies a RevealListener once their share reaches a threshold. onSizeChanged must build
 * scratchBitmap and canvas before any touch or draw uses them. Touch events start, extend and
 * commit paths into that canvas, and each commit may start a reveal check. onDraw shows the erased
 * bitmap plus the segment not yet committed.
 */
package com.lornera.wadiz.server_driven_ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lornera.wadiz.server_driven_ui.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class ScratchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : View(context, attrs, defStyle) {

    private val strokePaint: Paint

    /**
     * Draws straight into scratchBitmap, so anything painted through it permanently changes the
     * overlay.
     */
    lateinit var canvas: Canvas

    private val strokePath = Path() // 현재 스크래치 중인 경로
    private val eraserPath = Path() // 지워지기 시작하는 지점 하이라이트 표시용
    private val bitmapPaint = Paint(Paint.DITHER_FLAG) // bitmap 그리기 위한 paint

    private var overlayBitmap: Bitmap? = null // 스크래치로 가려질 이미지
    private lateinit var scratchBitmap: Bitmap
    private lateinit var drawable: BitmapDrawable

    private var touchX = 0f
    private var touchY = 0f
    /**
     * Holds the fraction (0 to 1) of fully transparent pixels from the last finished check. It is
     * written from the IO coroutine.
     */
    private var revealedRatio = 0f
    private var revealThreshold = 0.3f
    /**
     * Counts reveal checks currently running. checkRevealed lets at most two start: a count of 0
     * or 1 launches a check, and a count of 2 skips it.
     */
    private var revealCheckCount = 0

    private var revealListener: RevealListener? = null

    init {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.ScratchView, defStyle, 0
        )

        val overlayImageResId = array.getResourceId(
            R.styleable.ScratchView_overlay_image, R.drawable.shape_round_corner_4_solid_grey_100
        )

        // 지우는 크기 (default=30)
        val scratchSize = array.getInt(R.styleable.ScratchView_erase_size, 30)
        // revealListener에 전달할 스크래치로 몇 퍼센트 제거 되었을 때
        // 모두 제거된것으로 볼 것인지 (default=0.3)
        revealThreshold = array.getFloat(R.styleable.ScratchView_reveal_percent, 0.3f)

        // 스크래치 정보 그리기 위한 paint
        strokePaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.RED
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.BEVEL
            strokeCap = Paint.Cap.ROUND
            // CLEAR sets the covered pixels to alpha 0, which is exactly the condition
            // calculateTransparentRatio counts.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) // 해당 부분 스크래치
            // erase_size acts like a radius: the default of 30 gives a stroke 60 canvas pixels
            // wide.
            strokeWidth = scratchSize * 2f
        }

        // decodeResource returns null for resources that aren't bitmap images, such as XML
        // drawables. In that case the drawable is rendered into a bitmap instead.
        overlayBitmap = BitmapFactory.decodeResource(resources, overlayImageResId)
            ?: ContextCompat.getDrawable(context, overlayImageResId)?.drawableToBitmap()
    }

    fun setRevealListener(revealListener: RevealListener) {
        this.revealListener = revealListener
    }

    private fun startStroke(x: Float, y: Float) {
        strokePath.reset()
        strokePath.moveTo(x, y)
        touchX = x
        touchY = y
    }

    // 스크래치 제거하는 면적이 너무 작을 경우 무시
    private fun continueStroke(x: Float, y: Float) {
        val dx = abs(x - touchX)
        val dy = abs(y - touchY)

        // Moves under 4 pixels on both axes are ignored, and touchX/touchY stay put. For example,
        // a move from (10,10) to (12,13) adds nothing, while a later move to (15,13) is accepted
        // because dx measures 5 from the last accepted point.
        if (dx >= 4 || dy >= 4) {
            // The previous point is the control point and the midpoint is the end point, which
            // smooths the curve between sampled touches.
            strokePath.quadTo(
                touchX, touchY, (x + touchX) / 2, (y + touchY) / 2
            )
            touchX = x
            touchY = y

            // Every accepted move is committed immediately, so the overlay erases while the finger
            // moves instead of only on lift.
            commitStroke()
        }

        eraserPath.reset()
        eraserPath.addCircle(touchX, touchY, 30f, Path.Direction.CW)
    }

    private fun commitStroke() {
        // After drawing into the bitmap, the path is reset and restarted at the last point. The
        // stroke therefore stays continuous while strokePath only ever holds the newest segment.
        strokePath.lineTo(touchX, touchY)
        canvas.drawPath(strokePath, strokePaint)

        eraserPath.reset()
        strokePath.reset()
        strokePath.moveTo(touchX, touchY)

        checkRevealed()
    }

    private fun checkRevealed() {
        // Skips the check if the threshold was already met, if nobody is listening, or if two
        // checks are already running.
        if (isRevealThresholdReached() || revealListener == null ||
            revealCheckCount > 1
        ) return

        synchronized(this) { revealCheckCount++ }

        // The work runs in the lifecycle owner's scope, so it is tied to that lifecycle. If no
        // owner is found, nothing is launched.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
            try {
                if (!isRevealThresholdReached()) {
                    // The check reads a bitmap taken from scratchBitmap over the region 0,0 to
                    // width,height, then stores the resulting ratio.
                    revealedRatio = calculateTransparentRatio(
                        Bitmap.createBitmap(
                            scratchBitmap, 0, 0, width, height
                        )
                    )
                    if (isRevealThresholdReached()) {
                        // The listener is called on the main thread, where ScratchCouponView
                        // updates its revealed flag.
                        withContext(Dispatchers.Main) {
                            revealListener?.onRevealed()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Decrementing in finally frees the slot even when counting throws or the
                // coroutine is cancelled.
                synchronized(this@ScratchView) { revealCheckCount -= 1 }
            }
        }
    }

    /**
     * Only pixels with alpha exactly 0 count; softened stroke edges with partial alpha do not. For
     * example, 18,000 transparent pixels out of a 300x200 bitmap (60,000 pixels) gives 0.3, which
     * meets the default threshold.
     */
    private fun calculateTransparentRatio(bitmap: Bitmap?): Float {
        if (bitmap == null) return 0f
        return try {
            val width = bitmap.width
            val height = bitmap.height

            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

            var transparentPixelsCount = 0

            for (pixel in pixels) {
                val isTransparent = Color.alpha(pixel) == 0
                if (isTransparent) {
                    transparentPixelsCount++
                }
            }
            transparentPixelsCount.toFloat() / pixels.size
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
    }

    // 스크래치 완성 기준
    private fun isRevealThresholdReached(): Boolean {
        // The comparison is inclusive, so a ratio exactly equal to revealThreshold counts as
        // revealed.
        return revealedRatio >= revealThreshold
    }

    private fun endStroke() {
        commitStroke()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bitmap already lacks committed strokes, so only the uncommitted segment needs
        // drawing on top of it.
        canvas.drawBitmap(scratchBitmap, 0f, 0f, bitmapPaint)
        canvas.drawPath(strokePath, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Without a decoded overlay, this returns early and scratchBitmap and canvas stay
        // uninitialized.
        val overlayBitmap = overlayBitmap ?: return

        // Each size change rebuilds the bitmap from overlayBitmap at the exact view size, which
        // discards all earlier scratching.
        scratchBitmap = Bitmap.createScaledBitmap(overlayBitmap, width, height, false)
        drawable = BitmapDrawable(resources, scratchBitmap).apply {
            setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas = Canvas(scratchBitmap).apply {
            val bounds = Rect(0, 0, this@ScratchView.width, this@ScratchView.height)
            drawable.bounds = bounds
            drawable.draw(this)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return true

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startStroke(x, y)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                continueStroke(x, y)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                endStroke()
                invalidate()
            }
        }
        // Always returning true keeps the view receiving MOVE and UP after DOWN. Actions other
        // than these three are consumed without effect.
        return true
    }

    /**
     * Returns a BitmapDrawable's own bitmap directly. Otherwise it draws the drawable into an
     * ARGB_8888 bitmap at its intrinsic size, or into a 1x1 bitmap when there is no positive
     * intrinsic size; onSizeChanged later stretches that bitmap to the view size.
     */
    private fun Drawable.drawableToBitmap(): Bitmap {
        if (this is BitmapDrawable && bitmap != null) {
            return bitmap
        }

        val bitmap = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            Bitmap.createBitmap(
                intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888
            )
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * onRevealed is called on the main thread when a check finds the transparent share at or above
     * revealThreshold.
     */
    interface RevealListener {
        fun onRevealed()
    }

    companion object
}
