/*
 * Rewrites image URLs on the image CDN so the image is converted, sized to the view when known,
 * and optimized; other URLs pass through unchanged.
 */
package app.ui.ext

import android.widget.ImageView

// Rewrites CDN image URLs to the jpg/quality 80 format, with the view size when known, and appends /optimize
fun ImageView.buildResizedUrl(
    imageUrl: String?,
    isIgnore: Boolean = false,
    viewWidth: Float = 0f,
    viewHeight: Float = 0f,
): String? {
    if (imageUrl == null) return null
    if (isIgnore) return imageUrl

    var resizedUrl: String = imageUrl
    // The main site host is first swapped for the CDN host, so its URLs get the same treatment.
    if (resizedUrl.startsWith("https://www.crowd.example"))
        resizedUrl = resizedUrl.replace("https://www.crowd.example", "https://cdn.crowd.example")

    if (resizedUrl.startsWith("https://cdn.crowd.example") || resizedUrl.startsWith("https://cdn1.crowd.example") || resizedUrl.startsWith("https://cdn2.crowd.example")) {
        // A URL that already carries the format segment is returned as is, so the rewrite is never
        // applied twice.
        if (!resizedUrl.contains("/crowd/format/jpg/quality/80")) {
            val extensions = arrayOf(".jpg", ".png", ".jpeg", ".bmp")
            // Only URLs ending in one of these extensions, ignoring case, are rewritten; the cut
            // falls just after the first occurrence of that extension.
            val segments = extensions.filter { resizedUrl.endsWith(it, true) }
                .map { resizedUrl.indexOf(it, 0, true) + it.length }

            segments.firstOrNull()?.let {
                resizedUrl = resizedUrl.replaceRange(
                    startIndex = it,
                    endIndex = resizedUrl.length,
                    replacement = "/crowd/format/jpg/quality/80"
                )

                val width = if (viewWidth == 0f) {
                    this.width
                } else {
                    viewWidth
                }

                val height = if (viewHeight == 0f) {
                    this.height
                } else {
                    viewHeight
                }

                // For example, ".../a.png" in a 300x200 px view becomes
                // ".../a.png/crowd/format/jpg/quality/80/resize/300x200/optimize"; in an
                // unmeasured view (size 0) the resize part is skipped.
                if (height != 0 && width != 0) {
                    resizedUrl = "$resizedUrl/resize/${width}x$height"
                }
                resizedUrl = "$resizedUrl/optimize"
            }
        }
    }
    return resizedUrl
}
