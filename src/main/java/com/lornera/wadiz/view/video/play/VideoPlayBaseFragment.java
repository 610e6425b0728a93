/*
 * Supplies dependency injection for a VideoPlayDetailFragment subclass through a Hilt
 * FragmentComponentManager that is built lazily, at most once. On attach, the host context is
 * wrapped and the component, cast to VideoPlayDetailFragmentInjector, fills the fragment's fields
 * once. getContext and the layout inflater return the wrapped context, and view models are created
 * through Hilt's fragment factory.
 */
package com.lornera.wadiz.view.video.play;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


import app.view.base.MainHostFragment;

public abstract class VideoPlayBaseFragment<T extends ViewDataBinding> extends MainHostFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Made on the first attach and then reused; getContext returns this wrapper, not the raw
     * context.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so the manager built under the lock is published fully to every thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Hilt's flag, read once with the wrapper. When it is true, getContext returns the wrapper
     * even after the host context becomes null.
     */
    private boolean contextFlag;
    private boolean injected;

    VideoPlayBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override

    public final FragmentComponentManager componentManager() {

        return getComponentManager();

    }


    public final FragmentComponentManager getComponentManager() {
        // Check, lock, recheck: only the first caller builds the manager, and later calls return
        // it without locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the casts below, which throw ClassCastException unless this is a
            // VideoPlayDetailFragment and the component implements
            // VideoPlayDetailFragmentInjector.
            this.injected = true;
            ((VideoPlayDetailFragmentInjector) generatedComponent()).injectVideoPlayDetailFragment((VideoPlayDetailFragment) UnsafeCasts.<VideoPlayDetailFragment>unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // The flag is false until the first attach, so an unattached fragment returns null here.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper lets views inflated here resolve through the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The platform calls this overload from onAttach(Context) for activity hosts, so both
        // overloads run. The check throws if the stored wrapper belongs to another activity, and
        // the flag keeps inject from running twice.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
