package com.lornera.wadiz.view.main.web;


import androidx.fragment.app.Fragment;

import app.web.PaymentWebBridge;


public final class FeedViewModelFactoryProvider {

    /**
     * Gets the payment listener for the fragment from WebModule, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static PaymentWebBridge.PaymentWebListener provideFactory(Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WebModule.INSTANCE.providePaymentWebListener(fragment));
    }
}
