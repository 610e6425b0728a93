package com.lornera.wadiz.view.main.web;

import app.deeplink.ServerEnvironment;
import app.webview.download.JsDownloadBridge;

import ed.g_2;

public final class WebRepositoryProvider implements ed.c_2<JsDownloadBridge> {
    /**
     * Builds the download bridge through WebModule and returns it after g_2.d.
     */
    public static JsDownloadBridge provideRepository(JsDownloadBridge.DownloadCallback viewModel, Sc.a_2<ServerEnvironment.ServerMode> repository) {
        return g_2.d(WebModule.INSTANCE.provideDownloadBridge(viewModel, repository));
    }
}
