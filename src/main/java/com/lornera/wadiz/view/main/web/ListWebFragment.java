/*
 * Equips an LnbWebFragment subclass with a Hilt context wrapper and one call to the component's
 * WebFragmentCallback on first attach. Each onAttach overload ensures the wrapper exists before
 * that call, and getContext returns the wrapper after attach.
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

public abstract class ListWebFragment extends LnbWebFragment {
    private ContextWrapper contextWrapper;
    /**
     * Starts false; while false and the base context is null, getContext returns null.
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
     * Dynamic dispatch sends any inherited injectOnce call here; the injected flag, raised first,
     * keeps onWebFragmentReady to a single call.
     */
    @Override
    protected void injectOnce() {
        if (!injected) {
            // This object must implement GeneratedComponentManager and its component
            // WebFragmentCallback; this is passed through unsafeCast.
            injected = true;
            ((WebFragmentCallback) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).onWebFragmentReady(UnsafeCasts.unsafeCast(this));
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
        // Null on the first attach, so the check passes; later attaches must come from the
        // Activity the existing wrapper was built on.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
