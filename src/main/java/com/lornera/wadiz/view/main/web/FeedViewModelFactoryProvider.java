package com.lornera.wadiz.view.main.web;

import androidx.fragment.app.Fragment;

import app.web.PaymentWebBridge;

import ed.g_2;

public final class FeedViewModelFactoryProvider implements ed.c_2<PaymentWebBridge.PaymentWebListener> {

    /**
     * Gets the payment listener for the fragment from WebModule, then passes it through g_2.d.
     */
    public static PaymentWebBridge.PaymentWebListener provideFactory(Fragment fragment) {
        return g_2.d(WebModule.INSTANCE.providePaymentWebListener(fragment));
    }
}
