/*
 * Base receiver that performs Hilt member injection on the first onReceive, before the Facebook
 * receiver logic sees the intent. The lock and volatile flag keep injection to a single pass per
 * instance even when onReceive runs on several threads. The hard cast means only
 * WadizFacebookBroadcastReceiver instances can be injected this way.
 */
package com.lornera.wadiz.common;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.facebook.FacebookBroadcastReceiver;

abstract class InjectableBroadcastReceiver extends FacebookBroadcastReceiver {
    private final Object lock = new Object();
    private volatile boolean initialized = false;

    // Double-checked so the receiver is injected only once.
    protected void injectOnce(Context context) {
        if (!this.initialized) {
            synchronized (lock) {
                if (!initialized) {
                    ((ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((WadizFacebookBroadcastReceiver) UnsafeCasts.unsafeCast(this));
                    initialized = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        injectOnce(context);
        // Injection runs first so that injected fields are set before the superclass handles the
        // intent.
        super.onReceive(context, intent);
    }
}
