package media

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The AR camera's recorded videos: each recording goes to its own file under the cache, is handed
 * out through the app's FileProvider, and is deleted again when discarded or when the camera closes.
 */
class VideoMediaHelper(private val context: Context) {

    private val videoDir: File
        get() = File(context.cacheDir, "vision_videos").apply { mkdirs() }

    fun createVideoFile(): File = File(videoDir, "birthday_${System.currentTimeMillis()}.mp4")

    fun uriOf(file: File): Uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

    /** Deletes the recording behind [uri]; a uri of another app is left alone. */
    suspend fun deleteVideo(uri: Uri) = withContext(Dispatchers.IO) {
        val name = uri.lastPathSegment ?: return@withContext
        File(videoDir, name).delete()
    }

    suspend fun clearVideos() = withContext(Dispatchers.IO) {
        videoDir.listFiles()?.forEach { it.delete() }
    }
}
