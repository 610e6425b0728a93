/*
 * Downloads a file into app-private storage and skips the work when a file of the same version
 * already exists. download builds the target path and enqueues an OkHttp call. The callback then
 * streams the body to disk while reporting the length, the percent progress and a final true or
 * false result on OkHttp's worker thread.
 */
package app.web2

import timber.log.Timber
import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.IOException
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.internal.closeQuietly
import okio.buffer
import okio.sink

/**
 * OkHttp implementation
 */
class OkHttpFileDownloader(
  private val context: Context,
  private val client: OkHttpClient
) : FileDownloader {

  override fun download(model: DownloadFileModel) {
    // downloadPath is appended with no separator, so it should be empty or start with a slash. For
    // example, files dir /data/files plus /pdf gives /data/files/pdf.
    val downloadFilePath =
      this.context.filesDir.toString() + model.downloadPath

    // Version 3 of a.pdf becomes /data/files/pdf/3-a.pdf, so raising the version forces a new
    // download.
    val cacheFilePath =
      "${downloadFilePath}/${model.version}-${model.saveFileName}"

    val destinationFile = File("${cacheFilePath}")
    // An existing file counts as done, and no callback fires in that case.
    if (destinationFile.exists()) {
      return
    }

    Timber.i("[DOWNLOADER] ${model.url} => $cacheFilePath")
    // Inside this block, exists, mkdirs and delete act on the directory, not on the file.
    with(File(downloadFilePath)) {

      val request = okhttp3.Request.Builder().url(model.url).get().build()
      FirebasePerfOkHttpClient.enqueue(client.newCall(request),
        object : Callback {
          override fun onFailure(call: okhttp3.Call, e: IOException) {
            Timber.e(e)
            model.resultCallback?.invoke(false)
          }

          override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
            if (response.code != 200) {
              Timber.w("[DOWNLOADER] ERROR CODE : ${response.code}")
              response.close()
              delete()
              model.resultCallback?.invoke(false)
              return
            }

            if (!exists()) {
              mkdirs()
            }

            response.body?.apply {

              // dest
              val kFile = destinationFile
              val mFile = kFile.sink().buffer()

              // src
              val bufferedSource = source()
              val contentLength = contentLength()
              model.contentLengthCallback?.invoke(contentLength)

              var totalBytesRead = 0L
              try {
                while (true) {
                  val readCount =
                    bufferedSource.read(mFile.buffer, DEFAULT_BUFFER_SIZE.toLong())
                  totalBytesRead += readCount
                  if (readCount == -1L) {
                    break
                  }
                  mFile.flush() // flush output

                  // The length is -1 when unknown, so no progress is reported then. With 512 of
                  // 2048 bytes read, it reports 25.
                  if (contentLength > 0) {
                    model.progressListener?.invoke(
                      (totalBytesRead * 100L) / contentLength
                    )
                  }
                }
              } catch (e: IOException) {
                // A partial file is removed so that a later call downloads it again.
                Timber.e(e)
                mFile.closeQuietly()
                kFile.delete()
                model.resultCallback?.invoke(false)
                return
              } finally {
                bufferedSource.closeQuietly()
                mFile.closeQuietly()
              }


            }

            model.resultCallback?.invoke(true)
          }
        })

    }
  }

}
