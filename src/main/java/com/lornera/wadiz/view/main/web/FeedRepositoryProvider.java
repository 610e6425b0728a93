/*
 * Builds a PaymentWebBridge from a listener and a lazily supplied server mode through WebModule; a
 * null result makes checkNotNullFromProvides throw.
 */
package com.lornera.wadiz.view.main.web;

import dagger.Lazy;

import app.deeplink.ServerEnvironment;
import app.web.PaymentWebBridge;


public final class FeedRepositoryProvider {

    public static PaymentWebBridge provideRepository(PaymentWebBridge.PaymentWebListener fragment, Lazy<ServerEnvironment.ServerMode> provider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WebModule.INSTANCE.providePaymentWebBridge(fragment, provider));
    }
}
