/*
 * Injects dependencies into a data-binding fragment when it is attached. The first attach wraps
 * the host context once. It fetches the component from a FragmentComponentManager made on demand,
 * and injects it through MakerMainFragmentInjector into this object cast to
 * MyWadizMakerMainFragment. Context lookups and layout inflation are routed through wrappers, so
 * callers do not get the host context directly. Both attach overrides share one path, and flags
 * keep wrapping and injection to a single run.
 */
package com.lornera.wadiz.view.main.home.mypage.maker;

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

public abstract class MakerMainHiltFragmentBase<T extends ViewDataBinding> extends BaseLiveEventFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in componentManager never sees a partly built
     * instance.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean contextInjected;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;


    /**
     * Package-private, so only classes in this package can extend the base.
     */
    MakerMainHiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextOnce() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same first host context, and only in the same branch that creates the
            // wrapper, so the flag is never set without a wrapper.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Second null check inside the lock; without it, a thread that waited on
                    // componentLock would replace the manager already made.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory; componentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injectionDone) {
            // Set ahead of the injector call so the second attach callback does nothing.
            injectionDone = true;
            ((MakerMainFragmentInjector) generatedComponent()).inject((MyWadizMakerMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null until the first attach. After detach it returns null when the recorded flag
        // is false; otherwise the existing wrapper is reused.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextOnce();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The parent's default factory is passed to DefaultViewModelFactories, and its result is
        // what ViewModels for this fragment are built with.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextOnce();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Routing through componentManager means the first call also creates the manager.
        return componentManager().generatedComponent();
    }

    // A retained fragment must not be re-attached to a different activity.
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException with this message when a repeat attach comes from another
        // activity; a null wrapper is the first attach and always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextOnce();
        inject();
    }
}
