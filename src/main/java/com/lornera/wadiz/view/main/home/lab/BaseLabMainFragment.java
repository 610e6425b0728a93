/*
 * Gives a live-event data-binding fragment a Hilt fragment component and injects it as a
 * LabMainFragment through LabMainFragmentInjector. Attaching builds one context wrapper, then
 * fetches the component from a FragmentComponentManager created lazily under a lock. getContext,
 * the default ViewModel factory and the layout inflater return component-aware versions in place
 * of the plain ones.
 */
package com.lornera.wadiz.view.main.home.lab;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseLiveEventFragment;


public abstract class BaseLabMainFragment<T extends ViewDataBinding> extends BaseLiveEventFragment<T>
    implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injection starts, so the component injects at most once per instance, whichever
     * onAttach overload runs first.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean contextChecked;

    /**
     * Package-private constructor: only classes in this package can subclass.
     */
    BaseLabMainFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Skips work once a wrapper exists, so a new host never replaces it. contextChecked is true
     * when the get-context fix is disabled for the host.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            );
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The second null check inside the lock stops two racing first callers from each creating a
     * manager.
     */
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
            // Casting to LabMainFragment is checked at run time, as is the cast of the component
            // to LabMainFragmentInjector; either mismatch throws ClassCastException.
            injected = true;
            ((LabMainFragmentInjector) generatedComponent()).inject((LabMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null is returned only when there is no host context and contextChecked is still false.
        // With the fix disabled, the earlier wrapper survives detach.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate of Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        ContextWrapper wrapper = componentContext;
        // Passes when no wrapper exists yet or the wrapper resolves to this activity; anything
        // else fails with the message below.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
