/*
 * Sends a file as an OkHttp request body and reports upload progress as a percentage on the main
 * thread. writeTo copies the file to the sink one buffer-sized chunk at a time. For each chunk it
 * posts a ProgressUpdater to a Handler on the main looper, which turns the byte count into a
 * percentage and passes it to the UploadCallbacks.
 */
package com.lornera.wadiz.network.requestbody

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(
    private val file: File,
    private val contentMimeType: String,
    private val uploadCallbacks: UploadCallbacks,
) : RequestBody() {
    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    override fun contentType(): MediaType? = "$contentMimeType/*".toMediaTypeOrNull()

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val fis = FileInputStream(file)

        try {
            val handler = Handler(Looper.getMainLooper())
            var uploaded: Long = 0
            var read: Int
            // Progress is posted before the chunk is counted, so a 32768-byte file read in
            // 8192-byte chunks posts 0, 25, 50 and 75; an empty file posts nothing.
            while (fis.read(buffer).also { read = it } != -1) {
                handler.post(ProgressUpdater(uploaded, fileLength))
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
        } finally {
            fis.close()
        }
    }

    inner class ProgressUpdater(
        val uploaded: Long,
        val total: Long,
    ) : Runnable {
        override fun run() {
            uploadCallbacks.onProgressUpdate((100 * uploaded / total).toInt())
        }
    }
}
