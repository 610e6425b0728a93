/*
 * Attaches a data-binding refresh fragment to a Hilt fragment component and injects it as a
 * HomeExhibitionFragment through ExhibitionFragmentInjector. The first attach creates one context
 * wrapper that getContext keeps returning. The component comes from a FragmentComponentManager
 * created on first use. The ViewModel factory and layout inflater are also swapped for
 * component-aware ones.
 */
package com.lornera.wadiz.view.main.home.exhibition;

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

public abstract class BaseExhibitionFragment<T extends ViewDataBinding> extends BaseRefreshFragment<T> implements
    GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean contextChecked;
    /**
     * Read outside the lock in componentManager; volatile makes the published manager fully
     * visible to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject: the first call flips it before calling the component, and later calls do
     * nothing.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    BaseExhibitionFragment(int layoutRes) {
        super(layoutRes);
    }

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
        // Returns null only while no host context exists and the fix flag was never set. Otherwise
        // it returns the wrapper made on the first call, which is never rebuilt.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory as its delegate, so ViewModels
        // requested here go through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the lock lets createComponentManager run once even if two threads
     * arrive first together.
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
            injected = true;
            ((ExhibitionFragmentInjector) generatedComponent())
                .inject((HomeExhibitionFragment) UnsafeCasts.unsafeCast(this));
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
        ContextWrapper wrapper = componentContext;
        // A wrapper that already exists must belong to this same activity; otherwise the check
        // fails with the retained-fragment message.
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
        // Clones the inflater around a wrapper of itself, so views inflated for this fragment see
        // a context carrying the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
