/*
 * Hooks CategoryFragment into Hilt on top of BaseLiveEventFragment. The first onAttach creates a
 * context wrapper for this fragment, then inject passes the fragment to the lazily built component
 * via CategoryFragmentInjector. getContext, the layout inflater and the view model factory all
 * resolve through that same component. The component manager is shared state created once under a
 * lock, and the wrapper and injected flag keep their first values.
 */
package com.lornera.wadiz.view.category;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseLiveEventFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CategoryBaseFragment<T extends ViewDataBinding> extends BaseLiveEventFragment<T> implements GeneratedComponentManager<Object> {
    CategoryBaseFragment(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Volatile so that the double-checked initialization in getComponentManager publishes a
     * completely built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Creates the wrapper only when none exists, so hasComponentContext is likewise fixed at the
     * first attach.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager(){
        if (componentManager == null){
            synchronized(componentLock){
                if (componentManager == null){
                    componentManager = createComponentManager(); }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    private ContextWrapper contextWrapper;

    private boolean hasComponentContext;

    protected void inject() {
        // Guards against a second injection, since both onAttach overloads call inject. The cast
        // requires the concrete instance to be a CategoryFragment.
        if (!injected) {
            injected = true;
            ((CategoryFragmentInjector) generatedComponent())
                    .injectFragment((CategoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

    @Override
    public Context getContext() {
        // With no base context and no hasComponentContext from an earlier attach, return null as a
        // detached fragment would.
        if (super.getContext() == null && !hasComponentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context points back to this fragment, so views inflated through it reach the
        // fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, /* parent= */ this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Any wrapper from a previous attach must map to this same activity. A different activity
        // fails the check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
