package com.lornera.wadiz.view.main.home.mypage.supporter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseLiveEventFragment;

/**
 * Fragment로 설계된 Base
 */
public abstract class SupporterHiltFragmentBase<T extends ViewDataBinding> extends BaseLiveEventFragment<T> implements dd.c_2 {
    /**
     * Volatile so that the unlocked first check in getComponentManager never sees a partly built
     * instance.
     */
    private volatile ad.g_2 componentManager;
    private ContextWrapper contextWrapper;
    private boolean contextInjected;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;


    /**
     * The constructor is package-private, so only classes in this package can extend this base.
     */
    SupporterHiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The body runs once, and the first wrapper is kept. It reads super.getContext() because
     * this.getContext() would call back here.
     */
    private void initContextOnce() {
        if (contextWrapper == null) {
            contextWrapper = ad.g_2.b(super.getContext(), this);
            contextInjected = Wc.a_2.a(super.getContext());
        }
    }

    public final ad.g_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // The flag is set before the call, so repeated attaches never inject twice. A throwing
        // inject is not retried.
        if (!injectionDone) {
            injectionDone = true;
            ((SupporterFragmentInjector) x0()).inject((MyWadizSupporterFragment) dd.e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Null only while super has no context and contextInjected is false. Otherwise the wrapper
        // from the first init is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextOnce();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Zc.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(context) calls onAttach(Activity) when the host is an activity, so the
        // two calls below are usually repeats that change nothing.
        super.onAttach(context);
        initContextOnce();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(ad.g_2.c(layoutInflater, this));
    }

    @Override
    public final Object x0() {
        return getComponentManager().x0();
    }

    // A retained fragment must not be re-attached to a different activity.
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextOnce. It is null on the first attach, and later it holds the
        // earlier wrapper to compare with the new activity.
        ContextWrapper wrapper = contextWrapper;
        dd.d_2.d(wrapper == null || ad.g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextOnce();
        inject();
    }
}
