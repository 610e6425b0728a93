/*
 * Rewrites store image URLs into the CDN's image-processing form. It moves the www host to the cdn
 * host, leaves non-CDN and already-processed URLs alone, and then replaces everything after the
 * image extension with a jpg, quality 80 format path. It adds a resize step when both view sizes
 * are non-zero, and ends with an optimize step.
 */
package app.ui.ext2

fun String?.resizeImageUrl(isIgnore: Boolean = false, viewWidth: Float = 0f, viewHeight: Float = 0f): String? {
    if (this == null) return null
    if (isIgnore) return this
    val url = if (this.startsWith("https://www.store.example")) {
        this.replace("https://www.store.example", "https://cdn.store.example")
    } else this

    if (!url.startsWith("https://cdn.store.example")
        && !url.startsWith("https://cdn1.store.example")
        && !url.startsWith("https://cdn2.store.example")
    ) {
        return url
    }

    // An already-converted URL is returned as is, so the suffix is never added twice.
    if (url.contains("/store/format/jpg/quality/80"))
        return url


    val extList = arrayOf(".jpg", ".png", ".jpeg", ".bmp")
    val currentExtList = mutableListOf<String>()

    extList.forEach { ext ->
        if (url.endsWith(ext, true))
            currentExtList.add(ext)
    }

    // For example, ".../b.PNG" with sizes 100f and 50f becomes
    // ".../b.PNG/store/format/jpg/quality/80/resize/100.0x50.0/optimize".
    currentExtList.map { url.indexOf(it, startIndex = 0, ignoreCase = true) + it.length }
        .firstOrNull()?.let { index ->
            // convert image to jpg 0.8 quality and at last resize for giving it to the resizer
            val newUrl = url.replaceRange(index, url.length, "/store/format/jpg/quality/80").let {
                if (viewWidth != 0F && viewHeight != 0F) {
                    "$it/resize/${viewWidth}x$viewHeight"
                } else it
            }

            return "$newUrl/optimize"
        }

    return url
}
