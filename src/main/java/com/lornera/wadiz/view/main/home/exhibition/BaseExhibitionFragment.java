package com.lornera.wadiz.view.main.home.exhibition;

import app.view.base.BaseRefreshFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * Shared base for the exhibition home fragment. The object that inject passes on must be a
 * HomeExhibitionFragment, or the cast there throws.
 */
public abstract class BaseExhibitionFragment<T extends ViewDataBinding> extends BaseRefreshFragment<T> implements
    dd.c_2 {

    private ContextWrapper componentContext;
    private boolean contextChecked;
    private volatile ad.g_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    BaseExhibitionFragment(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Runs only while the wrapper is null, so the first context seen stays for the fragment's
     * lifetime.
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
        // Null only when detached with the flag unset. Otherwise the wrapper is built if missing
        // and returned, including after detach.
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
     * Volatile field plus lock with a second null check ensure only one manager is ever created,
     * even when threads race.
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
        // The flag is set before injecting, so both onAttach overloads together still inject once.
        if (!injected) {
            injected = true;
            ((ExhibitionFragmentInjector) x0())
                .inject((HomeExhibitionFragment) dd.e_2.a(this));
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
        // First attach has a null wrapper and passes. A later attach must hand in the identical
        // activity derived from the stored wrapper.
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
        // The clone binds inflation for this fragment to the returned context rather than the
        // host's.
        return inflater.cloneInContext(ad.g_2.c(inflater, this));
    }
}
