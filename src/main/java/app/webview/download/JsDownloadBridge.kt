/*
 * Declares the download, payment and video actions a web page can call through a JavaScript
 * bridge, and the native callback they are forwarded to, which is set through setListener.
 */
package app.webview.download

import android.webkit.JavascriptInterface

/** Download actions that web pages can call, handed on to a [DownloadCallback]. */
interface JsDownloadBridge {

    /**
     * Accepts null; the shown implementation then drops forwarded calls.
     */
    fun setListener(listener: DownloadCallback?)

    interface DownloadCallback {
        // extension defaults to null, so callers may omit it.
        fun fileDownload(url: String, fileName: String, extension: String? = null)
        fun onVideoClosed()
        fun equityDocFormFileDownload(origin: String, url: String, campaignId: String, attachmentType: String)
    }

    /**
     * Only members annotated this way can be called by a page once the bridge is added to a
     * WebView.
     */
    @JavascriptInterface
    fun fileDownload(originalName: String, realPath: String, extension: String)

    @JavascriptInterface
    fun attachFileDownload(encFileId: String, fileName: String)

    @JavascriptInterface
    fun photoFileDownload(encPhotoId: String, fileName: String)

    @JavascriptInterface
    fun equityFileDownload(encAttachFileId: String, fileName: String, extension: String)

    @JavascriptInterface
    fun equityFileDownloadWithFileType(encAttachFileId: String, fileName: String, extension: String, fileType: String)

    @JavascriptInterface
    fun closePayment()

    @JavascriptInterface
    fun closeVideoFullscreen()

    @JavascriptInterface
    fun equityDocFormFileDownload(origin: String, url: String, campaignId: String, attachmentType: String)
}
