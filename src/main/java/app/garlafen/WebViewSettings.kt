/*
 * Configures a web view for the app's pages: JavaScript, DOM storage, file access, pinch zoom
 * without on-screen controls, and a user agent tagged with the app's version name.
 */
package app.garlafen

import android.webkit.WebView

/**
 * WebView 설정
 */
fun WebView.applyWebSettings() {
    val webView = this
    webView.settings.apply {
        javaScriptEnabled = true
        loadWithOverviewMode = true
        allowFileAccess = true
        userAgentString = "$userAgentString Android_Mobile _androidexampleapp/${
            webView.context.packageManager.getPackageInfo(
                webView.context.packageName, 0
            ).versionName
        }"
        // Fixed at 100 so page text does not follow the system font scale.
        textZoom = 100
        domStorageEnabled = true
        setSupportZoom(true)
        builtInZoomControls = true
        displayZoomControls = false
    }
}
