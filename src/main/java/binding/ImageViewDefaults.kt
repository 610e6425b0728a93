package binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads src into the view; drawable shows while it loads and stands in when src is missing or
 * fails.
 */
fun ImageView.loadImageWithDefault(src: String?, drawable: Drawable?) {
    Glide.with(this).load(src).placeholder(drawable).error(drawable).into(this)
}
