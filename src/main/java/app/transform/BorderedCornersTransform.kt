/*
 * Draws the source bitmap through a clamped shader into a pooled bitmap of the same size, filling
 * a round rect. When borderWidth is positive, it then strokes a border on top with the same corner
 * radius. The radius is converted from dp to px once, at construction. The disk cache key, equals
 * and hashCode use the same four values, so Glide treats transforms with equal values as one.
 */
package app.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation: rounds the image's corners with [radiusDp] dp and draws a border of
 * [borderWidth] px in [borderColor] ("#RRGGBB" or "#AARRGGBB") around it, [inset] px inside the edge.
 */
class BorderedCornersTransform(
    context: Context,
    radiusDp: Int,
    private val borderWidth: Int,
    private val borderColor: String,
    private val inset: Int,
) : BitmapTransformation() {
    private val radius = radiusDp * context.resources.displayMetrics.density

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // outWidth and outHeight are ignored; the output matches the source size.
        val out = pool.get(width, height, Bitmap.Config.ARGB_8888)
        out.setHasAlpha(true)
        val canvas = Canvas(out)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val image = Paint(Paint.ANTI_ALIAS_FLAG)
        image.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, radius, radius, image)
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG)
            border.style = Paint.Style.STROKE
            border.strokeWidth = borderWidth.toFloat()
            // An unparsable colour string gives a transparent, invisible border instead of an
            // exception.
            border.color = runCatching { Color.parseColor(borderColor) }.getOrDefault(Color.TRANSPARENT)
            // A stroke is centred on its path, so insetting the rect by inset minus half the width
            // puts the stroke's inner edge inset px from the image edge. For example, width 4 and
            // inset 4 give 2, a border covering 0 to 4 px.
            val half = inset - borderWidth / 2f
            rect.inset(half, half)
            canvas.drawRoundRect(rect, radius, radius, border)
        }
        return out
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.transform.BorderedCornersTransform($radius,$borderWidth,$borderColor,$inset)".toByteArray())
    }

    override fun equals(other: Any?) = other is BorderedCornersTransform && other.radius == radius &&
        other.borderWidth == borderWidth && other.borderColor == borderColor && other.inset == inset

    override fun hashCode() = listOf(radius, borderWidth, borderColor, inset).hashCode()
}
