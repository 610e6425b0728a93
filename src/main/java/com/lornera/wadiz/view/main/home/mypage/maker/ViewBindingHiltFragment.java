/*
 * Turns a binding sheet fragment into an injected one. On attach, it wraps the host context a
 * single time. It asks a lazily built FragmentComponentManager for the component, casts it to
 * ViewBindingFragmentInjector and injects this instance as a MyWadizCommentFragment. The wrapper
 * is what getContext returns, and inflation uses an inflater cloned onto a wrapper. Whichever
 * attach override runs first does the work; the wrapper and injection flags make the later one a
 * no-op.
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

import app.ui.base.BaseBindingSheetFragment;

public abstract class ViewBindingHiltFragment<VB extends ViewDataBinding> extends BaseBindingSheetFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in componentManager never sees a partly built
     * instance.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Built lazily by initContextOnce and kept for the life of the instance; the activity it wraps
     * is the one later attaches must match.
     */
    private ContextWrapper contextWrapper;
    /**
     * Keeps the FragmentGetContextFix answer from first attach; true lets getContext return the
     * wrapper even while the host context is null.
     */
    private boolean contextInjected;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    /**
     * Package-private constructor, so subclasses must live in this package; the layout id goes to
     * the parent unchanged.
     */
    ViewBindingHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContextOnce() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under componentLock so that racing callers end up with one shared
                // manager.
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
        if (!injectionDone) {
            // Flag first, then inject: an attach arriving after this point skips straight past.
            injectionDone = true;
            ((ViewBindingFragmentInjector) generatedComponent()).inject((MyWadizCommentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Yields null before any attach; after detach, null only if the stored fix flag is false.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextOnce();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent's default ViewModel factory through DefaultViewModelFactories instead
        // of returning it unchanged.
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
        // The clone inflates views with a wrapper built around this fragment, not the bare
        // inflater context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to componentManager, which builds the manager on the first request.
        return componentManager().generatedComponent();
    }

    // A retained fragment must not be re-attached to a different activity.
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A repeat attach from a different activity fails here with IllegalStateException; the
        // wrapper was read first because initContextOnce would otherwise set it.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextOnce();
        inject();
    }
}
