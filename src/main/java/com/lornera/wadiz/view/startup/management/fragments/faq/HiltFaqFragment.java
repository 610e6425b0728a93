/*
 * Wires a data-binding fragment into Hilt so that an IrFaqFragment subclass is member-injected on
 * attach, and exposes the base's disposables under getDisposable. Each onAttach overload creates
 * the Hilt context wrapper if needed and calls injectFragment. injectFragment runs only once and
 * takes the component from a FragmentComponentManager made lazily under a lock. getContext returns
 * the wrapper and onGetLayoutInflater clones the inflater onto one, so lookups and views reach the
 * fragment's component. ViewModels are built through Hilt's fragment factory.
 */
package com.lornera.wadiz.view.startup.management.fragments.faq;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import irfaq.IrFaqInjector;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseLiveEventFragment;



public abstract class HiltFaqFragment<T extends ViewDataBinding> extends BaseLiveEventFragment<T> implements GeneratedComponentManagerHolder {

    /**
     * Created on the first attach or getContext with a host and then reused; onAttach(Activity)
     * compares its Activity with the new host.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Copied from the FragmentGetContextFix flag when the wrapper is built; if true, getContext
     * returns the cached wrapper even when the host context is null.
     */
    private boolean hiltContextReady;

    HiltFaqFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** The base's disposable bag (released with the view) under the name IrFaqFragment reads. */
    public io.reactivex.rxjava3.disposables.CompositeDisposable getDisposable() {
        return getDisposables();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is required here, because the overridden getContext calls this
            // method and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Get the ComponentManager which generates the component
     *
     * @return the ComponentManager used by this Fragment
     */
    @Override
    public final FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile read avoids locking after creation; the inner null check keeps two threads
        // from building separate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Create the ComponentManager.
     * <p>
     * Override for custom ComponentManager creation.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Perform injection for Fragment.
     * <p>
     * Override to provide injection.
     */
    protected void injectFragment() {
        if (!injected) {
            // The flag is set first, so the second onAttach overload returns at once and a failed
            // injection is not retried.
            injected = true;
            ((IrFaqInjector) generatedComponent()).injectIrFaqFragment((IrFaqFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a host context, and with hiltContextReady false, null is returned instead of
        // wrapping a null context.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * @return the Hilt ViewModel factory wrapping the default factory of this Fragment
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's so ViewModels requested here can be created from
        // the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get a Hilt wrapper of its context and so
        // resolve to this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing context wrapper must belong to the same Activity
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if the existing wrapper's Activity differs from the new
        // one, e.g. after a retained fragment is reattached.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        injectFragment();
    }
}
