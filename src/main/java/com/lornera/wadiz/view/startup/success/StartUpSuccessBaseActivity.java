/*
 * Injects a StartUpSuccessPackageActivity's dependencies once its context exists. The constructor
 * registers a context-available listener that calls injectActivity. A flag makes sure only the
 * first call injects, even if the superclass also calls it.
 */
package com.lornera.wadiz.view.startup.success;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import app.ui.base.LazyBindingView;

import dagger.hilt.internal.UnsafeCasts;


import talnotec.StartUpSuccessPackageActivityInjector;

public abstract class StartUpSuccessBaseActivity<T extends ViewDataBinding> extends LazyBindingView<T> {
    private boolean injected;

    StartUpSuccessBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        setupContextListener();
    }

    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        if (!injected) {
            // The flag is set before injecting. The cast chain after it requires the runtime
            // object to implement GeneratedComponentManagerHolder and to be a
            // StartUpSuccessPackageActivity, and its component to be a
            // StartUpSuccessPackageActivityInjector. Any mismatch throws ClassCastException.
            injected = true;
            ((StartUpSuccessPackageActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectStartUpSuccessPackageActivity((StartUpSuccessPackageActivity) UnsafeCasts.<StartUpSuccessPackageActivity>unsafeCast(this));
        }
    }
}
