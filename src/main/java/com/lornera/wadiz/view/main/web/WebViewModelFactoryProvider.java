package com.lornera.wadiz.view.main.web;

import androidx.fragment.app.Fragment;

import app.webview.download.JsDownloadBridge;

import ed.g_2;

public final class WebViewModelFactoryProvider implements ed.c_2<JsDownloadBridge.DownloadCallback> {
    /**
     * Obtains the download callback for this fragment from WebModule, passed through g_2.d.
     */
    public static JsDownloadBridge.DownloadCallback provideFactory(Fragment fragment) {
        return g_2.d(WebModule.INSTANCE.provideDownloadCallback(fragment));
    }
}
