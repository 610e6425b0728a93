package app.image

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Glide options shared by image preloads. heightOptions keeps the source size, so a later load of
 * the same URL at any height is served from the cache.
 */
object DefaultRequestOptions {
    val heightOptions: RequestOptions = RequestOptions().override(Target.SIZE_ORIGINAL)
}
