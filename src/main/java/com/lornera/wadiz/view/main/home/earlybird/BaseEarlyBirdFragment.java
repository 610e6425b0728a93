package com.lornera.wadiz.view.main.home.earlybird;

import app.view.base.BaseRefreshFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * Shared base for the early-bird home fragment. The object that inject passes on must be a
 * HomeEarlyBirdFragment, or the cast there throws.
 */
public abstract class BaseEarlyBirdFragment<T extends ViewDataBinding> extends BaseRefreshFragment<T> implements
    dd.c_2 {

    private ContextWrapper componentContext;
    private boolean contextChecked;
    private volatile ad.g_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    BaseEarlyBirdFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Built only while null, so the first context seen is kept for the fragment's lifetime.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = ad.g_2.b(
                super.getContext(),
                this);
            contextChecked = Wc.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null only when detached with the flag unset. Otherwise the wrapper is built if needed
        // and returned, even after detach.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Zc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object x0() {
        return componentManager().x0();
    }

    /**
     * Double-checked locking: the volatile field plus the lock ensure createComponentManager runs
     * only once, even when threads race.
     */
    public final ad.g_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ad.g_2 createComponentManager() {
        return new ad.g_2(this);
    }

    protected void inject() {
        // Set before the call so the second onAttach overload cannot inject a second time.
        if (!injected) {
            injected = true;
            ((EarlyBirdFragmentInjector) x0())
                .inject((HomeEarlyBirdFragment) dd.e_2.a(this));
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
        // A null wrapper means first attach and passes. Otherwise the value taken from the stored
        // wrapper must be this exact activity, compared by identity.
        dd.d_2.d(
            wrapper == null || ad.g_2.d(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so views inflated for this fragment use the returned context instead of the
        // host's.
        return inflater.cloneInContext(ad.g_2.c(inflater, this));
    }
}
