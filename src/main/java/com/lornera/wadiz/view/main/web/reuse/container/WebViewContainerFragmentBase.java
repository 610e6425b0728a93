/*
 * Connects a web view container fragment to Hilt. It owns a lazily built FragmentComponentManager,
 * wraps the framework context for getContext and layout inflation, and sends default ViewModel
 * creation through Hilt's factory. On attach, initContextWrapper runs first. inject then casts the
 * generated component to ReuseContainerCallback and calls onContainerReady with this fragment,
 * cast to ReuseWebViewContainerFragment. generatedComponent and componentManager share the one
 * manager, so every caller sees the same component.
 */
package com.lornera.wadiz.view.main.web.reuse.container;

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

/** Hilt-generated base for {@link ReuseWebViewContainerFragment}. */
public abstract class WebViewContainerFragmentBase<T extends ViewDataBinding> extends BaseLiveEventFragment<T>
    implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean wrapperNeeded;

  /** Holds the {@link FragmentComponentManager} created for this fragment. */
  private volatile FragmentComponentManager componentManager;

  /** Lock for creating {@code componentManager}. */
  private final Object componentLock = new Object();

  /** Returns the {@code componentManager}, creating it on first use. */
  public final FragmentComponentManager componentManager() {
    // Double-checked creation. The unlocked null test skips the lock once a manager exists. The
    // second test under componentLock stops two threads that both saw null from building two
    // managers, and volatile makes the stored manager visible to other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  protected FragmentComponentManager createComponentManager() {
    // Subclasses can override this to supply a different manager; componentManager calls it at
    // most once per instance.
    return new FragmentComponentManager(this);
  }

  /** Creates the context wrapper once; does not inject. */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      wrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;
  WebViewContainerFragmentBase(int contentLayoutId){
        super(contentLayoutId);
  }
  protected void inject() {
    if (!injected) {
      // Setting the flag before the callback means a second call, for example from the other
      // onAttach overload, returns without calling onContainerReady again.
      injected = true;
      ((ReuseContainerCallback) generatedComponent()).onContainerReady((ReuseWebViewContainerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !wrapperNeeded) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass default factory as its delegate, so
    // ViewModels that Hilt does not handle still come from that default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Views inflated through the returned clone use the context from
    // FragmentComponentManager.createContextWrapper, not the one the original inflater held.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /** Returns the generated component. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, it must resolve to the activity being attached now; otherwise
    // the check fails with the message shown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
