/*
 * Shows a PDF inside a WebView and closes itself when the view model sends its close event. The
 * PDF_URL_KEY extra is wrapped in the Google Docs viewer, and the bundle_pdf_viewer_key extra is
 * loaded as given. If neither is present, it shows an error toast and finishes. Page callbacks
 * reset and refill a progress bar, and non-URL page titles go to the view model's title for the
 * layout.
 */
package com.lornera.wadiz.view.pdf

import timber.log.Timber
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import com.lornera.wadiz.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PdfViewerBinding
import app.ext.showToast

/**
 * PDF Viewer 액티비티
 *
 * DataBinding ViewModel 을 Hilt 로 생성하고, WebView 기반 PDF 렌더링 및 진행줄을 관리한다.
 */
@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class PdfViewerActivity : PdfViewerActivityBase<PdfViewerBinding>(R.layout.activity_pdf_viewer) {

    companion object {}

    /**
     * Must be assigned before onCreate runs setupSettings, or reading this lateinit property
     * throws.
     */
    lateinit var userAgent: String

    private val viewModel: PdfViewerViewModel by viewModels()

    override fun onLiveEvent(type: Int, data: Any?) {
        // 0xFF01: 화면 닫기 이벤트
        if (type == 65281) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        with(binding.webView) {
            // Runs last inside the settings block, so its values win. It appends userAgent to the
            // WebView's existing agent string with no separator.
            fun WebSettings.setupSettings() {
                userAgentString += userAgent
                setSupportZoom(true)
                builtInZoomControls = true
                javaScriptEnabled = true
            }
            with(settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                // Every load goes to the network, so reopening the screen fetches the document
                // again.
                cacheMode = WebSettings.LOAD_NO_CACHE
                allowFileAccess = false
                domStorageEnabled = true
                textZoom = 100
                setupSettings()
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding.progressBar.progress = newProgress

                    // onPageFinished also calls completeProgress, so one page can post the delayed
                    // hide twice.
                    if (newProgress >= 100) {
                        completeProgress()
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Titles containing "http", such as a raw URL the WebView reports before the
                    // real title, are ignored, and the previous title stays.
                    title?.takeIf { !it.contains("http") }?.let { viewModel.title.set(it) }
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    completeProgress()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Fires for each page start, including redirects, restarting the bar at zero.
                    showProgress()
                }
            }
        }

        observeLiveEvent(viewModel)

        (intent?.getStringExtra("PDF_URL_KEY")?.let {
            "https://docs.google.com/gview?embedded=true&url=${Uri.encode(it)}"
        } ?: intent?.getStringExtra("bundle_pdf_viewer_key"))?.let {
            // For PDF_URL_KEY "a b.pdf" this loads "...&url=a%20b.pdf". The return skips the error
            // toast below.
            binding.webView.loadUrl(it)
            return
        }

        // Reached only when both extras are null.
        this@PdfViewerActivity.showToast(getString(R.string.error_common), Toast.LENGTH_SHORT, false, false)
        finish()
    }

    override fun onDestroy() {
        // WebView 자원 정리
        binding.webView.run {
            // Failures are logged through Timber so super.onDestroy always runs.
            try {
                clearHistory()
                onPause()
                removeAllViews()
                destroy()
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }

        super.onDestroy()
    }

    fun completeProgress() {
        binding.progressBar.progress = 100
        val progressBar = binding.progressBar
        // The 300 ms delay keeps the full bar visible briefly before hiding it.
        progressBar.postDelayed({ progressBar.visibility = View.GONE }, 300)
    }

    fun showProgress() {
        binding.progressBar.progress = 0
        binding.progressBar.visibility = View.VISIBLE
    }
}
