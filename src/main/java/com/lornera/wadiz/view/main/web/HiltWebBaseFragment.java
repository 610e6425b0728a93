/*
 * Supplies a data-binding fragment base with Hilt wiring: a component manager created once and
 * shared by generatedComponent and componentManager(), a context wrapper bound to this fragment,
 * and one injection through RootWebInjector. Both onAttach overloads create the wrapper before
 * injecting, and getContext returns it once attached.
 */
package com.lornera.wadiz.view.main.web;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltWebBaseFragment<T extends ViewDataBinding> extends BaseLiveEventFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Assigned at most once under componentManagerLock; volatile keeps the unlocked read in
     * getComponentManager from seeing a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Stays false until ensureContextWrapper runs, so getContext returns null before attach.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    HiltWebBaseFragment(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only the first call builds the wrapper and reads the flag; a second attach reuses both.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Satisfies GeneratedComponentManagerHolder by returning the same manager getComponentManager
     * builds.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // The locked recheck keeps two threads that both saw null from each creating a manager.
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

    /**
     * generatedComponent() builds the component manager on first use, and its result must
     * implement RootWebInjector for the cast below.
     */
    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so later calls skip it; the explicit cast throws
            // ClassCastException unless this is a ChildContainerFragment.
            injected = true;
            ((RootWebInjector) generatedComponent()).injectRootFragment((ChildContainerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: unattached, the base context is null and the flag false, so null is returned;
        // once attached the wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's fragment factory, which builds Hilt view models
        // and hands other requests to the wrapped one.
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
        // The clone uses a wrapper over the inflater's own context and this fragment, so inflated
        // views see the fragment-bound context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null on the first attach so the check passes; a later attach must use the Activity found
        // from the existing wrapper.
        final ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
