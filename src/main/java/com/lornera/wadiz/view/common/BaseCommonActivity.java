package com.lornera.wadiz.view.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link CommonActivity} that injects it once a context is available.
 *
 * @param <T> binding type
 */
public abstract class BaseCommonActivity <T extends ViewDataBinding> extends BaseBindingActivity<T>{
    /**
     * Set once the first injection runs; it keeps later calls from injecting a second time.
     */
    private boolean injected = false;
    BaseCommonActivity(int id) {
        super(id);
        // Registered in the constructor so that injection runs as soon as the activity has a
        // context, before subclass code can read injected fields.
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

    /**
     * This object must be a GeneratedComponentManagerHolder and a CommonActivity at runtime. If it is
     * not, the explicit casts throw ClassCastException.
     */
    @Override
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((commoninjection.CommonActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectCommonActivity((CommonActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
