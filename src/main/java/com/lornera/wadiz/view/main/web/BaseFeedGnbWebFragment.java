/*
 * Gives a ChildContainerFragment subclass its own Hilt context wrapper and a one-time injection
 * through FeedGnbInjector. Attach drives it: both onAttach overloads build the wrapper and then
 * inject, and getContext returns that wrapper.
 */
package com.lornera.wadiz.view.main.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseFeedGnbWebFragment extends ChildContainerFragment {
    private ContextWrapper contextWrapper;
    /**
     * False until the wrapper is first built, which makes getContext return null before attach.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Because injectOnce is overridden, inherited code that calls it runs this body; the local
     * flag, set before the call, limits injection to one per instance.
     */
    @Override
    protected void injectOnce() {
        if (!injected) {
            // This object must implement GeneratedComponentManager, its component must implement
            // FeedGnbInjector, and it must be a FeedGnbWebFragment, or a cast throws
            // ClassCastException.
            injected = true;
            ((FeedGnbInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFeedGnb(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureContextWrapper: null on the first attach, so the check passes;
        // afterwards the Activity found from it must match the new one.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
