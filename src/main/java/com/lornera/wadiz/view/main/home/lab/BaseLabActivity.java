/*
 * Injects a data-binding activity as soon as its context is available. The constructor registers a
 * listener that calls injectActivity. That method casts the component to LabActivityInjector and
 * injects this as a LabActivity.
 */
package com.lornera.wadiz.view.main.home.lab;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.ui.base.LazyBindingView;

public abstract class BaseLabActivity<T extends ViewDataBinding> extends LazyBindingView<T> {

    private boolean injected = false;

    BaseLabActivity(int layoutRes) {
        super(layoutRes);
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
        // The flag keeps injection to one run if the superclass also calls injectActivity. This
        // class does not declare GeneratedComponentManagerHolder, so the runtime object must
        // supply it or the cast fails.
        if (!injected) {
            injected = true;
            ((LabActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                .generatedComponent()).inject((LabActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
