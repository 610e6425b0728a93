/*
 * Adds a Hilt context wrapper and a single injection through ComponentWebInjector to an
 * LnbWebFragment subclass. Either onAttach overload creates the wrapper and then injects;
 * getContext hands out the same wrapper once attached.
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

public abstract class ComponentWebFragment extends LnbWebFragment {
    private ContextWrapper contextWrapper;
    /**
     * Only set by ensureContextWrapper; while false, a null base context makes getContext return
     * null.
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
     * Inherited callers of injectOnce reach this override; the flag is raised before injecting, so
     * a second attach does nothing.
     */
    @Override
    protected void injectOnce() {
        if (!injected) {
            // Casts require this to implement GeneratedComponentManager and be a
            // FeedWebViewFragment, and the component to implement ComponentWebInjector, else
            // ClassCastException.
            injected = true;
            ((ComponentWebInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectComponent(UnsafeCasts.unsafeCast(this));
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

    @Override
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
        // Null on the first attach, letting the check pass; on any later attach the wrapper's
        // Activity must equal the one passed in.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
