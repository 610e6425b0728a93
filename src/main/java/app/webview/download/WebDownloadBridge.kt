/*
 * Turns calls from web page JavaScript into download URLs and hands them to the current
 * DownloadCallback. Each download method logs its arguments, builds an absolute URL from the
 * server mode, and calls fileDownload. Calls made while no callback is set are dropped. The server
 * mode is fixed at construction, while the callback can be swapped at any time through
 * setListener.
 */
package app.webview.download

import timber.log.Timber
import android.net.Uri
import android.webkit.JavascriptInterface
import app.deeplink.ServerEnvironment

open class WebDownloadBridge(investInterface: JsDownloadBridge.DownloadCallback?, private val serverMode: ServerEnvironment.ServerMode) : JsDownloadBridge {

    /**
     * Holds the receiver set at construction or by setListener; the open listener getter reads it
     * on every call.
     */
    private var callback: JsDownloadBridge.DownloadCallback? = investInterface
    open val listener: JsDownloadBridge.DownloadCallback?
        get() = callback

    override fun setListener(listener: JsDownloadBridge.DownloadCallback?) {
        this.callback = listener
    }

    @JavascriptInterface
    override fun fileDownload(originalName: String, realPath: String, extension: String) {
        Timber.i("[fileDownload] originalName: $originalName, realPath: $realPath, extension: $extension")
        // The extension is not passed on, so the callback receives its default null here.
        listener?.fileDownload(buildDownloadUrl(realPath, originalName), originalName)
    }

    private fun buildDownloadUrl(realPath: String, originalName: String): String {
        // Picks the production host or the development host by serverMode.isProduction, unlike the
        // other methods, which use serverMode.baseUrl.
        val domain = if (serverMode.isProduction) "https://www.crowdfund.example" else "http://dev.crowdfund.example"
        // Both values are URL-encoded, so a path such as a/b c becomes a%2Fb%20c in the query.
        return domain + "/web/ftcampaign/download?url=" + Uri.encode(realPath) + "&requestFileName=" + Uri.encode(originalName)
    }

    @JavascriptInterface
    override fun attachFileDownload(encFileId: String, fileName: String) {
        Timber.i("[attachFileDownload] encFileId: $encFileId, fileName: $fileName")
        listener?.fileDownload(serverMode.baseUrl + "/web/ftcampaign/download/attach?encFileId=" + encFileId, fileName)
    }

    @JavascriptInterface
    override fun photoFileDownload(encPhotoId: String, fileName: String) {
        Timber.i("[photoFileDownload] encPhotoId: $encPhotoId, fileName: $fileName")
        listener?.fileDownload(serverMode.baseUrl + "/web/ftcampaign/download/photo?encPhotoId=" + encPhotoId, fileName)
    }

    @JavascriptInterface
    override fun equityFileDownload(encAttachFileId: String, fileName: String, extension: String) {
        Timber.i("[equityFileDownload] encAttachFileId: $encAttachFileId, fileName: $fileName, extension: $extension")
        // Positional placeholders put the id first and the extension second in the query.
        val downloadUrl = String.format(
            serverMode.baseUrl + "/web/campaign/equity/download/attach?encAttachFileId=%1\$s&extension=%2\$s",
            encAttachFileId,
            extension
        )
        listener?.fileDownload(downloadUrl, fileName, extension)
    }

    @JavascriptInterface
    override fun equityFileDownloadWithFileType(encAttachFileId: String, fileName: String, extension: String, fileType: String) {
        Timber.i("[equityFileDownloadWithFileType] encAttachFileId: $encAttachFileId, fileName: $fileName, extension: $extension, fileType: $fileType")
        val downloadUrl = String.format(
            serverMode.baseUrl + "/web/campaign/equity/download/attach?encAttachFileId=%1\$s&extension=%2\$s&fileType=%3\$s",
            encAttachFileId,
            extension,
            fileType
        )
        listener?.fileDownload(downloadUrl, fileName, extension)
    }

    @JavascriptInterface
    override fun closePayment() {
        // Only logs; no callback is notified.
        Timber.i("[closePayment]")
    }

    @JavascriptInterface
    override fun closeVideoFullscreen() {
        listener?.onVideoClosed()
    }

    @JavascriptInterface
    override fun equityDocFormFileDownload(origin: String, url: String, campaignId: String, attachmentType: String) {
        // Exceptions thrown by the callback are printed rather than propagated back into the
        // JavaScript call.
        try {
            Timber.d("[equityDocFormFileDownload] origin : $origin, url : $url, campaignId : $campaignId, attachmentType : $attachmentType")
            listener?.equityDocFormFileDownload(origin, url, campaignId, attachmentType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
