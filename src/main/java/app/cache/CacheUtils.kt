/*
 * Keeps files in named subdirectories of the app cache directory. It finds files there, deletes
 * single files or whole subdirectories, writes bitmaps as PNG, and downloads URLs into the cache.
 * Every path lookup goes through getCacheDirectory, which creates the subdirectory if it is
 * missing. There are two download paths. saveFile suspends on the IO dispatcher, uses
 * HttpURLConnection, and stages the data in "temp_dir" before copying it to the target.
 * downloadFile blocks the calling thread, uses OkHttp, and writes straight to the target.
 */
package app.cache

import timber.log.Timber
import android.content.Context
import android.graphics.Bitmap
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class CacheUtils(private val context: Context) {

    companion object

    /**
     * Creates the subdirectory if needed but never creates the file itself.
     */
    fun getCacheFile(fileDirName: String, fileName: String): File {
        val directory = getCacheDirectory(fileDirName)
        return File(directory, fileName)
    }

    /**
     * Errors are printed, not thrown; the next lookup in this subdirectory recreates it empty.
     */
    fun clearDirectory(fileDirName: String) {
        try {
            val directory = getCacheDirectory(fileDirName)
            directory.deleteRecursively()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteFile(fileDirName: String, fileName: String) {
        try {
            val file = getCacheFile(fileDirName, fileName)
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the IO dispatcher; the stream is closed by use even if compress fails.
     */
    suspend fun saveBitmap(file: File, bitmap: Bitmap) = withContext(Dispatchers.IO) {
        file.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 99, it)
        }
    }

    /**
     * Any exception is caught here, so callers never see a failed download; they only find the
     * target file missing.
     */
    suspend fun saveFile(url: String, fileDirName: String, fileName: String) = withContext(Dispatchers.IO) {
        // Download into a temporary directory first, then copy into the target directory
        try {
            val file = getCacheFile(
                fileDirName = "temp_dir",
                fileName = fileName,
            )
            val conn = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            conn.requestMethod = "GET"
            // Only the connect timeout is set, at 3000 ms; reading the body has no timeout here.
            conn.connectTimeout = 3 * 1000

            val fout = FileOutputStream(file)
            try {
                conn.inputStream.use { input ->
                    fout.use { output ->
                        input.copyTo(output)
                    }
                }
            } finally {
                fout.close()
                conn.disconnect()
            }

            val finalFile = getCacheFile(fileDirName, fileName)
            // overwrite = true replaces any earlier cached copy with the same name.
            file.copyTo(finalFile, overwrite = true)
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes the target name, so a failed download also drops a copy cached earlier.
            deleteFile(fileDirName, fileName)
        }

        // Sits outside the try, so the staging directory is emptied after success and failure
        // alike.
        clearDirectory("temp_dir")
    }

    /**
     * Resolved against context.cacheDir; mkdirs runs only when no directory exists yet.
     */
    private fun getCacheDirectory(fileDirName: String): File {
        val dir = File(context.cacheDir, fileDirName)
        if (!dir.isDirectory) {
            dir.mkdirs()
        }
        return dir
    }

    @Throws(IOException::class)
    fun copyStreamToFile(inputStream: InputStream?, outputFile: File) {
        inputStream?.use { input ->
            outputFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
    }

    /**
     * Blocks the calling thread. A code outside 200..299, such as 404, closes the response and
     * turns into a failed Result logged through Timber. On success the Result holds the url.
     */
    private fun fetchAndStore(url: String, fileDirName: String, fileName: String): Result<String> {
        return runCatching {
            val request = Request.Builder().url(url).build()
            val callback = FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))

            if (callback.code !in 200..299) {
                callback.close()
                throw Exception("이미지 다운로드 오류 CODE [${callback.code}]")
            }

            // A null body gives a null stream, so the file stays empty yet the Result is still a
            // success.
            val inputStream: InputStream? = callback.body?.byteStream()
            val file = getCacheFile(fileDirName, fileName)
            if (!file.exists()) file.createNewFile()
            copyStreamToFile(inputStream = inputStream, outputFile = file)
            url
        }.onFailure { Timber.e(it) }
    }

    /**
     * Public entry point that delegates to fetchAndStore with the same arguments.
     */
    fun downloadFile(url: String, fileDirName: String, fileName: String): Result<String> {
        return fetchAndStore(url = url, fileDirName = fileDirName, fileName = fileName)
    }

}
