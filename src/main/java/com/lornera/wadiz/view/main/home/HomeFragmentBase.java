/*
 * Gives the home fragment a Hilt component and a wrapped context: on attach it wraps the host
 * context once, then injects itself by casting the lazily built component to HomeFragmentInjector.
 * getContext and onGetLayoutInflater hand out that wrapper instead of the host context, and view
 * models come from Hilt's fragment factory.
 */
package com.lornera.wadiz.view.main.home;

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

import app.view.base.BaseRefreshFragment;

public abstract class HomeFragmentBase<T extends ViewDataBinding> extends BaseRefreshFragment<T> implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Built once in initContext and kept across detach; onAttach(Activity) rejects reattachment to a
   * different activity.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of the get-context fix check; when true, getContext keeps returning the
   * wrapper even after the host context is gone.
   */
  private boolean contextInjected;

  private boolean injected;

  HomeFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  @Override
  public Context getContext() {
    // Example: before the first attach, super.getContext() is null and the flag is false, so null
    // is returned; with the fix disabled, after detach the flag is true and the old wrapper is
    // returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return componentContext;
  }

  // Wraps the host context once so that injection uses the fragment's component.
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context that was just wrapped.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field, so only one manager is created even with
    // concurrent callers.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) generatedComponent()).inject((HomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initContext and injectOnce also run from onAttach(Activity); their guards make any repeat a
    // no-op.
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the context from
    // FragmentComponentManager.createContextWrapper instead of the host's.
    return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or the wrapper's activity is this one; otherwise it throws
    // IllegalStateException with the given message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    injectOnce();
  }
}
