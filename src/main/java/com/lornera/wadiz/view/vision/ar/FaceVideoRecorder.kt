package com.lornera.wadiz.view.vision.ar

import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import com.google.ar.sceneform.ArSceneView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.VideoMediaHelper
import timber.log.Timber
import java.io.File

/**
 * Records the AR scene view into an MP4 file (video only, 30 fps) by mirroring the scene onto the
 * recorder's surface. When a recording stops, [onSaved] gets the file's uri; a recording that could
 * not be finished is deleted and reported to nobody.
 */
class FaceVideoRecorder(
    private val context: Context,
    private val mediaHelper: VideoMediaHelper,
    private val onSaved: (Uri) -> Unit,
) {
    private var sceneView: ArSceneView? = null
    private var recorder: MediaRecorder? = null
    private var file: File? = null

    fun attachTo(view: ArSceneView) {
        sceneView = view
    }

    fun isRecording() = recorder != null

    suspend fun start() {
        val view = sceneView ?: return
        if (recorder != null) return
        // Encoders want even sizes.
        val width = view.width / 2 * 2
        val height = view.height / 2 * 2
        val output = mediaHelper.createVideoFile()
        val mediaRecorder = withContext(Dispatchers.IO) {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder()).apply {
                try {
                    setVideoSource(MediaRecorder.VideoSource.SURFACE)
                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    setOutputFile(output.absolutePath)
                    setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                    setVideoSize(width, height)
                    setVideoFrameRate(30)
                    setVideoEncodingBitRate(10_000_000)
                    prepare()
                    start()
                } catch (e: Exception) {
                    release()
                    output.delete()
                    throw e
                }
            }
        }
        file = output
        recorder = mediaRecorder
        view.startMirroringToSurface(mediaRecorder.surface, 0, 0, width, height)
    }

    suspend fun stop() {
        val mediaRecorder = recorder ?: return
        val output = file
        recorder = null
        file = null
        sceneView?.stopMirroringToSurface(mediaRecorder.surface)
        val finished = withContext(Dispatchers.IO) {
            // stop() throws when no frame was recorded.
            runCatching { mediaRecorder.stop() }.onFailure { Timber.e(it) }.isSuccess.also { mediaRecorder.release() }
        }
        if (output == null) return
        if (finished) onSaved(mediaHelper.uriOf(output)) else output.delete()
    }
}
