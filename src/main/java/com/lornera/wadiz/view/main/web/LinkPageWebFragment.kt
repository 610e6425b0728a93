/*
 * Hosts link pages in a WebView, sends page messages to a shared handler and installs a chrome
 * client that reports back into the fragment. The client asks for permissions before it opens the
 * file chooser. It swaps the WebView for full-screen custom views and back again, and it passes
 * page titles to the fragment. It also writes load progress into currentProgress, which
 * reloadWebView reads. The view model gets its WebView cleared on destroy and rechecks the device
 * alarm on each resume.
 */
package com.lornera.wadiz.view.main.web

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.viewModels
import app.codes.PermissionType
import app.ext.viewLifecycleScopeOrNull
import kotlinx.coroutines.launch
import timber.log.Timber
import app.deeplink.CrashReporter

open class LinkPageWebFragment : WebFragment() {
    /**
     * Written only by LinkChromeClient.onProgressChanged and starts at 0, so reloadWebView does
     * nothing until a page has reported progress.
     */
    private var currentProgress = 0
    override fun onDestroy() {
        super.onDestroy()
        linkViewModel.setWebView(null)
    }

    override fun onResume() {
        super.onResume()
        linkViewModel.checkDeviceAlarm()
    }

    /** The common page messages (modal, close, push settings, wish, storage, ...): WebMessageCoroutine. */
    override fun onReceiveWebMessage(message: String) {
        handleWebMessage(this, message)
    }

    protected val linkViewModel: WebViewModel by viewModels({ this })

    override fun getViewModel(): WebViewModel {
        return linkViewModel
    }


    override fun getWebHost(): WebView {
        // Uses the webView property when it is set and falls back to the binding's view otherwise.
        return webView ?: binding.webView
    }

    override fun getTitleBar(): TitleBar? {
        return null
    }

    override fun getUrl(): String? {
        return null
    }

    override fun reloadWebView(isReloadExternal: Boolean) {
        // A reload asked for while a page is loading, for example at progress 60, is dropped.
        if (currentProgress == 100) {
            super.reloadWebView(isReloadExternal)
        }
    }

    override fun getWebChromeClient(): WebChromeClient? {
        return LinkChromeClient(this)
    }

    private class LinkChromeClient(private val fragment: LinkPageWebFragment) : WebChromeClient() {

        private var customViewCallback: CustomViewCallback? = null

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri?>?>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {

            // Cancel any pending chooser before keeping the new callback
            fragment.fileChooserAccess?.onReceiveValue(null)
            // Kept on the fragment so that onFileChooserAccess, or a later denial, can deliver the
            // result.
            fragment.fileChooserAccess = filePathCallback

            // With no view lifecycle scope nothing is launched, so the run block answers the
            // WebView with null at once and does not leave it waiting.
            fragment.viewLifecycleScopeOrNull?.launch {
                val resultMap =
                    fragment.webBridge.requestPermissions(PermissionType.getPermissionsForSdk()) ?: return@launch
                if (resultMap.getDenied().isNotEmpty()) {
                    fragment.fileChooserAccess?.onReceiveValue(null)
                    fragment.fileChooserAccess = null
                } else {
                    fragment.onFileChooserAccess(fileChooserParams)
                }
            } ?: run {
                fragment.fileChooserAccess = null
                filePathCallback?.onReceiveValue(null)
            }

            // True tells WebView the request is handled and the callback will be answered.
            return true
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            // Held until onHideCustomView, which must tell WebView the custom view is gone.
            customViewCallback = callback
            fragment.addCustomViewAccess(view)
            fragment.hideWebViewAccess()
        }

        override fun onHideCustomView() {
            fragment.showWebViewAccess()
            fragment.hideViewAccess()

            customViewCallback?.onCustomViewHidden()
            // Cleared so a repeated hide does not notify twice.
            customViewCallback = null
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            Timber.d("[onReceivedTitle] title : $title")

            // Falls back to an empty string when the view or its URL is null.
            val url = view?.url ?: ""
            if (!title.isNullOrEmpty()) {
                fragment.updateTitleAccess(url, title)
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            try {
                fragment.binding.progressBar.progress = newProgress
                fragment.currentProgress = newProgress
                if (newProgress >= 100) {
                    fragment.onPageLoadCompleted()
                    fragment.showFullProgress()
                }
            } catch (e: Exception) {
                // Errors from the view updates or completion hooks are reported here and do not
                // leave the WebView callback.
                CrashReporter.recordException(e)
            }
        }


    }
}
