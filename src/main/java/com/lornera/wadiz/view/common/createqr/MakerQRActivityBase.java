/*
 * Injects a MakerQRActivity through its generated component once the activity reports that a
 * context is available. The constructor registers the listener that triggers injection, and the
 * injected flag limits injection to a single call per instance.
 */
package com.lornera.wadiz.view.common.createqr;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MakerQRActivityBase <T extends ViewDataBinding> extends BaseBindingActivity<T>{

    private boolean injected = false;
    /**
     * The listener is registered here, before any lifecycle callback runs, so it is in place when
     * the activity first reports its context.
     */
    MakerQRActivityBase(int id) {
        super(id);
        setupContextListener();
    }
    private void setupContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }
    @Override
    protected void injectActivity() {
        // At runtime this object must be both a GeneratedComponentManagerHolder and a
        // MakerQRActivity, or the casts below throw ClassCastException.
        if (!injected) {
            injected = true;
            ((MakerQRActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectMakerQRActivity((MakerQRActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
