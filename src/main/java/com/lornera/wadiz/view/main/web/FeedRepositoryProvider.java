package com.lornera.wadiz.view.main.web;

import app.deeplink.ServerEnvironment;
import app.web.PaymentWebBridge;

import ed.g_2;

public final class FeedRepositoryProvider implements ed.c_2<PaymentWebBridge> {

    /**
     * Builds the payment bridge from the listener and the server mode provider via WebModule.
     */
    public static PaymentWebBridge provideRepository(PaymentWebBridge.PaymentWebListener fragment, Sc.a_2<ServerEnvironment.ServerMode> provider) {
        return g_2.d(WebModule.INSTANCE.providePaymentWebBridge(fragment, provider));
    }
}
