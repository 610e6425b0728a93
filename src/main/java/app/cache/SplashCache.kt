/*
 * Applies CacheUtils operations to the fixed "intro_splash" subdirectory. Splash images are looked
 * up, downloaded, deleted or cleared there by file name alone. The download uses the blocking
 * OkHttp path.
 */
package app.cache

import java.io.File

class SplashCache(private val cacheUtils: CacheUtils) {

    companion object

    fun getSplashFile(fileName: String): File {
        return cacheUtils.getCacheFile(fileDirName = "intro_splash", fileName = fileName)
    }

    fun deleteSplashFile(fileName: String) {
        cacheUtils.deleteFile(fileDirName = "intro_splash", fileName = fileName)
    }

    fun clearSplashDirectory() {
        cacheUtils.clearDirectory(fileDirName = "intro_splash")
    }

    fun downloadSplash(url: String, fileName: String): Result<String> {
        return cacheUtils.downloadFile(url = url, fileDirName = "intro_splash", fileName = fileName)
    }

}
