/*
 * Adds Hilt injection to the funding fragment on top of RewardsBaseFragment, passing the binding,
 * model and card model types through unchanged. A lazily created FragmentComponentManager supplies
 * the component, and inject casts it to FundingFragmentInjector to fill members. Each onAttach
 * overload wraps the host context first and injects second. getContext, the layout inflater and
 * the view model factory then use that wrapper and component.
 */
package com.lornera.wadiz.view.main.rewards.funding;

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

import app.rewards.RewardsBaseFragment;

/**
 * 펀딩 중 프래그먼트의 Hilt 주입 기본 클래스.
 */
public abstract class FundingFragmentBase<T extends ViewDataBinding, MODEL, CARD_MODEL> extends RewardsBaseFragment<T, MODEL, CARD_MODEL> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so readers outside the lock never see a half-built manager; assigned only in
   * componentManager under componentManagerLock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Package-private, which limits subclasses to this package; the layout resource goes unchanged
   * to RewardsBaseFragment.
   */
  FundingFragmentBase(final int layoutRes) {
    super(layoutRes);
  }

  private boolean injected = false;

  /**
   * Runs its body once per instance. Callers reach it only after super.onAttach, or when the
   * wrapper already exists, so super.getContext() is the host being wrapped.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The outer check skips locking once the manager exists; the inner check under the lock makes
    // sure only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // Marking injected before the call means a second attach, or a re-entrant call, does nothing.
    if (!injected) {
      injected = true;
      ((FundingFragmentInjector) generatedComponent()).inject((FundingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // 상위 컨텍스트가 없고 보정이 비활성화되지 않았다면 null 을 반환한다.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    // If the host context is null but the fix is disabled, the wrapper already exists from attach,
    // so the cached one is returned.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle ssi) {
    LayoutInflater cloned = super.onGetLayoutInflater(ssi);
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes on first attach or when re-attached to the same activity. A different activity
    // throws, as the cached wrapper and injected members would still belong to the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
    initializeComponentContext();
    inject();
  }
}
