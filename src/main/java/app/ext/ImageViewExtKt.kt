/*
 * Glide-based bitmap loading for an ImageView, plus setting or clearing its image tint.
 */
package app.ext

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide

fun ImageView.loadBitmap(
    bitmap: Bitmap?,
    imageWidth: Int?,
    imageHeight: Int?
) {
    val glide = Glide.with(this).load(bitmap)
    // The target size is forced only when both dimensions are given. Otherwise Glide sizes the
    // image itself.
    if (imageWidth != null && imageHeight != null) glide.override(imageWidth, imageHeight)
    glide.into(this)
}

fun ImageView.setTint(color: Int?) {
    color?.let {
        ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_ATOP)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(it))
    } ?: ImageViewCompat.setImageTintList(this, null)
}
