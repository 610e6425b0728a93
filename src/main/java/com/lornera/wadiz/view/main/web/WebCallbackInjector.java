package com.lornera.wadiz.view.main.web;

import Kd.i_2;

import app.decoration.NestedScrollWebView;

/**
 * Field injection for the Hilt [androidx.fragment.app.Fragment]
 */
public final class WebCallbackInjector {
    /**
     * Stores the lazy WebView holder on the fragment, overwriting any earlier value.
     */
    public static void setCallback(WebPageFragment fragment, i_2<NestedScrollWebView> lazy) {
        fragment.webViewLazy = lazy;
    }
}
