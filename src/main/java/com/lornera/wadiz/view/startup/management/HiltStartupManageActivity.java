/*
 * Injects a StartupManageIrReqActivity subclass once its context is available. The constructor
 * registers a listener that calls injectActivity. That method casts this to
 * GeneratedComponentManagerHolder, takes its component as a ToolbarInjector, and passes itself in.
 * The injected flag keeps repeated events from injecting twice.
 */
package com.lornera.wadiz.view.startup.management;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;


import androidx.databinding.ViewDataBinding;

import toolbar.ToolbarInjector;

import app.ui.base.LazyBindingView;


public abstract class HiltStartupManageActivity<T extends ViewDataBinding> extends LazyBindingView<T> {
    private boolean injected = false;

    HiltStartupManageActivity(int contentLayoutId) {
        super(contentLayoutId);

        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        // Set before the casts, so a failing injection is not retried by a later event.
        if (!injected) {
            injected = true;
            ((ToolbarInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectStartupManageIrReqActivity((StartupManageIrReqActivity) UnsafeCasts.unsafeCast(
                            this));
        }
    }
}
