package com.lornera.wadiz.view.main.web;


import app.webinterface.WebJsInterface;


public final class SearchHistoryProvider {
    /**
     * Creates the web bridge from the given listener through WebModule.
     */
    public static WebJsInterface provideHistory(WebJsInterface.Listener factory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WebModule.INSTANCE.provideWebBridge(factory));
    }
}
