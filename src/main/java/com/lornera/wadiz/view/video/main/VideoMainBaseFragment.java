/*
 * Supplies dependency injection for a VideoMainFragment subclass through a Hilt
 * FragmentComponentManager that is created lazily, once per instance. Attaching wraps the host
 * context and then asks the component, cast to VideoMainFragmentInjector, to fill the fragment's
 * fields, and a flag stops repeat injection. The wrapped context is what getContext and the cloned
 * layout inflater expose, and the view-model factory passes through Hilt's fragment factory.
 */
package com.lornera.wadiz.view.video.main;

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


import app.view.base.BaseRefreshFragment;

public abstract class VideoMainBaseFragment<T extends ViewDataBinding> extends BaseRefreshFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and never replaced, so a reattached fragment keeps its first
     * wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so a manager created inside the lock is seen fully built by threads that skip the
     * lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Hilt's flag, read once when the wrapper is made. If true, getContext still returns the
     * wrapper after the host context becomes null.
     */
    private boolean contextFlag;
    private boolean injected;

    VideoMainBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // A fragment that has never attached has the flag false, so it returns null like a plain
        // fragment would.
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

    @Override

    public final FragmentComponentManager componentManager() {

        return getComponentManager();

    }


    public final FragmentComponentManager getComponentManager() {
        // The outer check avoids locking once the manager exists. The inner check stops two racing
        // callers from each creating one.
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
            // Set first. The casts below throw ClassCastException unless this is a
            // VideoMainFragment and the component implements VideoMainFragmentInjector.
            this.injected = true;
            ((VideoMainFragmentInjector) generatedComponent()).injectVideoMainFragment((VideoMainFragment) UnsafeCasts.<VideoMainFragment>unsafeCast(this));
        }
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
        // The cloned inflater carries the component wrapper, so inflated views resolve through the
        // same context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overload also runs from the platform's onAttach(Context) for activity hosts. The
        // check throws if the saved wrapper belongs to another activity, and the second inject
        // call does nothing because of the flag.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
