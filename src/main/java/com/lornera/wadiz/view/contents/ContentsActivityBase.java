/*
 * Injects a ContentsActivity through its generated component when the activity reports that a
 * context is available. The constructor registers the trigger listener, and injectActivity casts
 * this object to reach the component and the ContentsActivityInjector.
 */
package com.lornera.wadiz.view.contents;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;

import app.ui.base.LazyBindingContainerView;

import contentsinjection.ContentsActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Contents Activity
 *
 * @param <T> binding
 */
public abstract class ContentsActivityBase<T extends ViewDataBinding> extends LazyBindingContainerView<T> {
    /**
     * Keeps injection to one call even if injectActivity is invoked again, for example by the
     * listener and by a subclass.
     */
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so it exists before the context first becomes
     * available.
     */
    ContentsActivityBase(int id) {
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

    /**
     * This object must be a GeneratedComponentManagerHolder and a ContentsActivity at runtime. If it is
     * not, the explicit casts throw ClassCastException.
     */
    @Override
    protected void injectActivity() {
        // The flag is set before the injector call, so a repeated call returns immediately.
        if (!injected) {
            injected = true;
            ((ContentsActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectContentsActivity((ContentsActivity) UnsafeCasts.unsafeCast(this));
        }
    }


}
