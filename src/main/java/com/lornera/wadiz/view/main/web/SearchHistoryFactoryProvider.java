package com.lornera.wadiz.view.main.web;


import androidx.fragment.app.Fragment;

import app.webinterface.WebJsInterface;


public final class SearchHistoryFactoryProvider {
    /**
     * Takes the fragment as its web bridge listener through WebModule.
     */
    public static WebJsInterface.Listener provideFactory(Fragment fragment) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WebModule.INSTANCE.provideWebBridgeListener(fragment));
    }
}
