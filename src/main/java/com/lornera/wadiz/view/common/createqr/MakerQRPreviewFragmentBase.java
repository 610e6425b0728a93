/*
 * Sets up dependency injection for MakerQRPreviewFragment. A lazily built FragmentComponentManager
 * supplies the component, and both onAttach overloads wrap the host context and then inject.
 * getContext and the layout inflater return contexts wrapped around this fragment, so callers see
 * the wrapper rather than the raw host. componentContext and contextFixRequired are set together
 * on the first init and are never cleared.
 */
package com.lornera.wadiz.view.common.createqr;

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

public abstract class MakerQRPreviewFragmentBase<T extends ViewDataBinding> extends BaseLiveEventFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context. It is built by the first initComponentManager call that
     * finds it null, and later calls keep it.
     */
    private ContextWrapper componentContext;

    /**
     * Declared volatile so the unlocked null check in getComponentManager sees a fully published
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Read from the FragmentGetContextFix flag during init. When true, getContext keeps returning
     * the cached wrapper even after the host context has gone.
     */
    private boolean contextFixRequired;

    private boolean injected = false;

    MakerQRPreviewFragmentBase(int id) {
        super(id);
    }

    private void initComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void injectFragment() {
        // Both onAttach overloads reach this method, so the flag stops a second injector call.
        if (!injected) {
            injected = true;
            ((MakerQRPreviewFragmentInjector) generatedComponent())
                    .injectMakerQRPreviewFragment((MakerQRPreviewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before any attach, super.getContext() is null and contextFixRequired is still false, so
        // the result is null rather than a wrapper.
        if (super.getContext() == null && !contextFixRequired) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapper makes views inflated through this inflater see this fragment's
        // wrapped context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A wrapper already built for one activity must match the newly attached activity;
        // otherwise checkState fails with the message below.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentManager();
        injectFragment();
    }
}
