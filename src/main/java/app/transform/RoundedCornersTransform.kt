/*
 * Draws the source bitmap through a clamped shader into a pooled bitmap of the same size, filling
 * only a round rect margin px in from each edge, so the margin stays transparent. The output
 * ignores outWidth and outHeight. The cache key, equals and hashCode all depend only on radius and
 * margin.
 */
package app.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation: rounds the image's corners with [radius] px, the image inset by [margin] px.
 */
class RoundedCornersTransform(private val radius: Int, private val margin: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val out = pool.get(width, height, Bitmap.Config.ARGB_8888)
        out.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The shader is not shifted, so the image is cropped, not scaled, to this rect. For
        // example, a 100x80 source with margin 5 shows only its pixels from (5,5) to (95,75).
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(out).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return out
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.transform.RoundedCornersTransform($radius,$margin)".toByteArray())
    }

    override fun equals(other: Any?) = other is RoundedCornersTransform && other.radius == radius && other.margin == margin

    override fun hashCode() = 31 * radius + margin
}
