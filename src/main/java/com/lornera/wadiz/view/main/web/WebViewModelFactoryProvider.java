package com.lornera.wadiz.view.main.web;


import androidx.fragment.app.Fragment;

import app.webview.download.JsDownloadBridge;


public final class WebViewModelFactoryProvider {
    /**
     * Obtains the download callback for this fragment from WebModule, passed through Preconditions.checkNotNullFromProvides.
     */
    public static JsDownloadBridge.DownloadCallback provideFactory(Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WebModule.INSTANCE.provideDownloadCallback(fragment));
    }
}
