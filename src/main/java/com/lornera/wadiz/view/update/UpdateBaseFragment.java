/*
 * Supplies dependency injection for an UpdateInduceFragment subclass through a Hilt
 * FragmentComponentManager that is built lazily, once per instance. On attach, the fragment wraps
 * its host context and then asks the component to fill the UpdateInduceFragment's fields, and a
 * flag makes that happen once. getContext and the layout inflater hand out the wrapped context,
 * and the view-model factory is routed through Hilt so injected view models resolve.
 */
package com.lornera.wadiz.view.update;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UpdateBaseFragment<T extends ViewDataBinding> extends BaseLiveEventFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * The wrapped host context, created on the first attach and kept afterwards. getContext
     * returns it in place of the raw context.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so the double-checked creation in getComponentManager publishes a fully built
     * manager to every thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read together with the wrapper, only once. When it is true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    private boolean contextFlag;
    private boolean injected;

    UpdateBaseFragment(int contentLayoutId) {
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
        // Check, lock, check again: the first caller creates the manager, racing callers find it
        // under the lock, and later calls skip the lock entirely.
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
        // The casts after this line require the runtime instance to be an UpdateInduceFragment and
        // the component to implement UpdateInduceFragmentInjector, or they throw
        // ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((UpdateInduceFragmentInjector) generatedComponent()).injectUpdateInduceFragment((UpdateInduceFragment) UnsafeCasts.<UpdateInduceFragment>unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach the flag is still false, so this returns null as the platform would. After
        // detach it returns null unless the flag was read as true.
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
        // Cloning with the wrapper gives views inflated here the same component-aware context as
        // getContext.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The platform's onAttach(Context) calls this overload when the host is an activity, so
        // both overloads run. The check fails if an earlier attach wrapped a different activity,
        // and the injected flag leaves the second inject call idle.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
