/*
 * Supplies a JsDownloadBridge built by WebModule from a download callback and a lazily supplied
 * server mode; a null result makes checkNotNullFromProvides throw NullPointerException instead of
 * returning.
 */
package com.lornera.wadiz.view.main.web;

import dagger.Lazy;

import app.deeplink.ServerEnvironment;
import app.webview.download.JsDownloadBridge;


public final class WebRepositoryProvider {
    /**
     * Builds the download bridge through WebModule and returns it after Preconditions.checkNotNullFromProvides.
     */
    public static JsDownloadBridge provideRepository(JsDownloadBridge.DownloadCallback viewModel, Lazy<ServerEnvironment.ServerMode> repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WebModule.INSTANCE.provideDownloadBridge(viewModel, repository));
    }
}
