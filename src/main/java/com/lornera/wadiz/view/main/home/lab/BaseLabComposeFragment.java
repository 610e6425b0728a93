/*
 * Gives a live-event data-binding fragment a Hilt fragment component and injects it as a
 * LabComposeDesignSystemFragment via LabComposeFragmentInjector. Both onAttach overloads create a
 * context wrapper and then inject. A single flag prevents a second injection. getContext, the
 * default ViewModel factory and the layout inflater return component-aware versions, with the
 * wrapper built once and reused.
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


public abstract class BaseLabComposeFragment<T extends ViewDataBinding> extends BaseLiveEventFragment<T>
    implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager cannot observe a partly constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before the component is called, so a failed injection is not attempted again on a
     * later attach.
     */
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean contextChecked;

    BaseLabComposeFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Runs its body once; the wrapper from the first host is kept for the fragment's lifetime.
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
            // The LabComposeDesignSystemFragment cast is checked at run time; any other subclass
            // type fails here with ClassCastException.
            injected = true;
            ((LabComposeFragmentInjector) generatedComponent()).inject((LabComposeDesignSystemFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and contextChecked is false, giving
        // null. After detach with the fix disabled, contextChecked is true, so the old wrapper
        // comes back.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws if the fragment was already attached to a different activity, since the kept
        // wrapper would point at the old one.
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
        // Inflated views get a wrapper over the inflater itself, tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
