/*
 * Plays a Lottie animation from a cached file when one exists, else from the URL while a
 * background coroutine saves it for next time.
 */
package app.ext

import android.net.Uri
import app.cache.CacheUtils
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.FileInputStream

fun LottieAnimationView.loadCachedLottieAnimation(coroutineScope: CoroutineScope?, url: String?, cacheUtils: CacheUtils?) {
    if (url == null) return

    // A URL that cannot be parsed gives an empty name, which serves as both cache file name and
    // cache key.
    val lastPathSegment = runCatching { Uri.parse(url).lastPathSegment }.getOrNull() ?: ""

    val cahchedFile = cacheUtils?.getCacheFile("lottie_cache_dir", lastPathSegment)

    if (cahchedFile?.exists() == true) {
        setAnimation(FileInputStream(cahchedFile), lastPathSegment)
    } else {
        setAnimationFromUrl(url)
        coroutineScope?.launch(Dispatchers.IO) {
            cacheUtils?.saveFile(url, "lottie_cache_dir", lastPathSegment)
        }
    }
}
