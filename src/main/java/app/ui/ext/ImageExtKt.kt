/*
 * Loads images into an ImageView with Glide, either from a remote URL rewritten by buildResizedUrl
 * or from a drawable resource found by name or id.
 */
package app.ui.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lornera.wadiz.R

fun ImageView.loadImage(url: String?, fileName: String?) {
    // A non-empty URL wins over the file name; with neither, the view keeps what it showed before.
    when {
        !url.isNullOrEmpty() -> loadGlideImage(url)
        fileName != null -> loadDrawableByName(fileName)
    }
}

fun ImageView.loadDrawableByName(imageId: String?) {
    val resId = imageId?.let {
        // getIdentifier returns 0 for an unknown name, which is mapped to -1, so nothing loads and
        // the view is left as is; a null name clears the image instead.
        context.resources.getIdentifier(it, "drawable", context.packageName).takeIf { id -> id != 0 } ?: -1
    }
    if (resId != null) {
        if (resId != -1) {
            Glide.with(context)
                .load(resId)
                .fitCenter()
                .into(this)
        }
    } else {
        setImageDrawable(null)
    }
}

/**
 * Same rule by id: -1 leaves the view untouched, and null clears it.
 */
fun ImageView.loadDrawableRes(imageId: Int?) {
    if (imageId != null) {
        if (imageId != -1) {
            Glide.with(context)
                .load(imageId)
                .fitCenter()
                .into(this)
        }
    } else {
        setImageDrawable(null)
    }
}

fun ImageView.loadGlideImage(url: String?) {
    val requestBuilder = Glide.with(context)
        .load(buildResizedUrl(url))
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(R.drawable.shape_round_corner_4_solid_grey_100)
        .centerCrop()
        .error(R.drawable.shape_round_corner_4_solid_grey_100)
    // The same builder is loaded into the view twice
    requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(this)
    requestBuilder.into(this)
}
