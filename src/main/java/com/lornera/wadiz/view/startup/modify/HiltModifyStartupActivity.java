/*
 * Injects a ModifyStartUpActivity subclass as soon as its context is available. The constructor
 * registers a listener that calls injectActivity. That method casts this to
 * GeneratedComponentManagerHolder, uses its component as a ModifyStartUpInjector and passes itself
 * in. The injected flag turns later calls into no-ops.
 */
package com.lornera.wadiz.view.startup.modify;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;


import androidx.databinding.ViewDataBinding;

import toolbar2.ModifyStartUpInjector;

import app.ui.base.LazyBindingView;


public abstract class HiltModifyStartupActivity<T extends ViewDataBinding> extends LazyBindingView<T> {
    private boolean injected = false;

    HiltModifyStartupActivity(int contentLayoutId) {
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
        // The flag is set before the casts run, so an injection that throws is not attempted
        // again.
        if (!injected) {
            injected = true;
            ((ModifyStartUpInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectModifyStartUpActivity((ModifyStartUpActivity) UnsafeCasts.unsafeCast(
                            this));
        }
    }
}
