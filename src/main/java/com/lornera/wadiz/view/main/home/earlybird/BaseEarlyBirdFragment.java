/*
 * Connects a data-binding refresh fragment to a Hilt fragment component and fills its fields. On
 * attach it wraps the host context once and gets the component from a lazily built
 * FragmentComponentManager. It then casts that component to EarlyBirdFragmentInjector and injects
 * this instance as a HomeEarlyBirdFragment. getContext, the default ViewModel factory and the
 * layout inflater return component-aware versions instead of the plain ones.
 */
package com.lornera.wadiz.view.main.home.earlybird;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.view.base.BaseRefreshFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseEarlyBirdFragment<T extends ViewDataBinding> extends BaseRefreshFragment<T> implements
    GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean contextChecked;
    /**
     * Volatile, so a thread that passes the unsynchronized null check in componentManager never
     * sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the component is called, so injection runs at most once per instance even when
     * both onAttach overloads reach inject. A failing injection is not retried.
     */
    private boolean injected = false;

    BaseEarlyBirdFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Builds the wrapper only while none exists, so a later attach keeps the first one.
     * contextChecked becomes true when the get-context fix is disabled for that host.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and contextChecked is false, so this returns
        // null. If the fix was disabled, the earlier wrapper is still returned after
        // super.getContext() turns null.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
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

    protected void inject() {
        if (!injected) {
            // The HomeEarlyBirdFragment cast is checked at run time. A subclass of another type,
            // or a component that is not an EarlyBirdFragmentInjector, fails here with
            // ClassCastException.
            injected = true;
            ((EarlyBirdFragmentInjector) generatedComponent())
                .inject((HomeEarlyBirdFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Refuses a reattach to another activity: an existing wrapper must resolve to the activity
        // passed in now.
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
