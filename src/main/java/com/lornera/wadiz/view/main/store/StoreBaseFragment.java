/*
 * Adds Hilt wiring to a data-binding fragment base: a component manager built once and shared
 * through generatedComponent, a context wrapper bound to this fragment, and a single injection
 * through StoreFragmentInjector. Either onAttach overload builds the wrapper before injecting,
 * because getContext and the injection both need an attached fragment.
 */
package com.lornera.wadiz.view.main.store;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseLiveEventFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StoreBaseFragment<T extends ViewDataBinding> extends BaseLiveEventFragment<T> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a manager fully built by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * False until ensureContextWrapper runs, so getContext returns null before the first attach.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    StoreBaseFragment(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Builds the wrapper and reads Hilt's get-context-fix flag only on the first call; later calls
     * keep both as they are.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null test under the lock stops two threads that both saw null from each
            // building a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce()
    {
        // The flag is set before the call, so a later onAttach skips it; the casts throw
        // ClassCastException unless the component implements StoreFragmentInjector and this is a
        // StoreFragment.
        if (!injected) {
            injected = true;
            ((StoreFragmentInjector) generatedComponent()).injectStoreFragment(UnsafeCasts.<StoreFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach the base context is null and the flag is still false, so null
        // comes back; after attach the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper, so it is null on the first attach and the check
        // passes; on a later attach the Activity found from it must be the new one.
        final ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
