/*
 * Stores the given kotlin Lazy in the fragment's webViewLazy field, replacing any value already
 * there.
 */
package com.lornera.wadiz.view.main.web;

import kotlin.Lazy;

import app.decoration.NestedScrollWebView;

/**
 * Field injection for the Hilt [androidx.fragment.app.Fragment]
 */
public final class WebCallbackInjector {
    public static void setCallback(WebPageFragment fragment, Lazy<NestedScrollWebView> lazy) {
        fragment.webViewLazy = lazy;
    }
}
