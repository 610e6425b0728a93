package com.lornera.wadiz.common;

import android.content.Context;
import android.content.Intent;

import dd.e_2;

import h4.j_2;

abstract class InjectableBroadcastReceiver extends j_2 {
    private final Object lock = new Object();
    /**
     * volatile lets the unlocked first check see a true written by another thread.
     */
    private volatile boolean initialized = false;

    // Double-checked so the receiver is injected only once.
    protected void injectOnce(Context context) {
        if (!this.initialized) {
            synchronized (lock) {
                // The cast accepts only WadizFacebookBroadcastReceiver.
                if (!initialized) {
                    ((ReceiverInjector) ad.e_2.a(context)).inject((WadizFacebookBroadcastReceiver) e_2.a(this));
                    // Set only after inject returns, so if inject throws, the next onReceive tries
                    // again.
                    initialized = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs before super.onReceive, so injected fields are set first.
        injectOnce(context);
        super.onReceive(context, intent);
    }
}
