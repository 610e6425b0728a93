/*
 * Adds Hilt injection and a component-aware context to a web fragment built on
 * ChildContainerFragment. Each onAttach overload builds the context wrapper once through
 * FragmentComponentManager, then calls injectOnce. injectOnce casts the generated component to
 * WishGnbInjector and passes this fragment, cast to WishGnbWebFragment, to injectWishFragment.
 * getContext and onGetLayoutInflater both return or use that wrapper. The injected flag is set
 * before the injector runs, so if both onAttach overloads fire, the fragment is still injected
 * only once.
 */
package com.lornera.wadiz.view.main.web;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


/** Hilt-generated base for {@link WishGnbWebFragment}. */
public abstract class WishGnbWebFragmentBase extends ChildContainerFragment
    {
  private ContextWrapper contextWrapper;

  private boolean wrapperNeeded;

  private boolean injected = false;

  /** Creates the context wrapper once; does not inject. */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored together with the wrapper. It decides whether getContext returns null or the old
      // wrapper after the framework context has become null.
      wrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((WishGnbInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWishFragment((WishGnbWebFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // The flag starts false, so before any attach a missing framework context yields null rather
    // than creating a wrapper.
    if (super.getContext() == null && !wrapperNeeded) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On reattach, the existing wrapper's activity must be the one now passed in; a different
    // activity makes the check fail.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
