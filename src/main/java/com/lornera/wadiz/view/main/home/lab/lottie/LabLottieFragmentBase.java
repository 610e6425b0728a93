/*
 * Base for a data-binding fragment that joins Hilt's fragment component. When the fragment
 * attaches, it builds a component-aware context wrapper and then injects members once through
 * LabLottieInjector. A lazily created FragmentComponentManager backs generatedComponent, and
 * injectFragment casts that component to the injector. getContext, the layout inflater and the
 * default ViewModel factory are each wrapped around the superclass values.
 */
package com.lornera.wadiz.view.main.home.lab.lottie;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.base.BaseLiveEventFragment;

public abstract class LabLottieFragmentBase<T extends ViewDataBinding> extends BaseLiveEventFragment<T> implements GeneratedComponentManager<Object> {

  LabLottieFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private android.content.ContextWrapper contextWrapper;

  /**
   * If true, getContext still returns the wrapper after super.getContext() has become null.
   */
  private boolean hasParentContext;

  /**
   * 컴포넌트 스레드 락
   */
  private final Object componentLock = new Object();

  /**
   * 컴포넌트 홀더용 멤버
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * 필드주입이 중복 되어 적용 될 수 있으므로 중복 호출을 제한 하기 위해
   * 사용 합니다.
   */
  private boolean injected = false;

  /**
   * The null check turns repeat calls from both onAttach overloads and from getContext into
   * no-ops.
   */
  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: after creation, the volatile read skips the lock, and the inner check
   * stops two racing threads from each creating a manager.
   */
  public final FragmentComponentManager getComponentManager() {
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

  /**
   * The flag is set before inject, so any later call returns early. At runtime this object must be
   * a LabLottiePreViewFragment, or the cast throws.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((com.lornera.wadiz.view.main.home.lab.lottie.LabLottieInjector) generatedComponent()).inject(UnsafeCasts.<com.lornera.wadiz.view.main.home.lab.lottie.LabLottiePreViewFragment>unsafeCast(this));
    }
  }

  /**
   * Returns null only when the host context is null and hasParentContext is false; otherwise it
   * returns the lazily built wrapper.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * For an Activity host, super.onAttach(context) already calls the onAttach(Activity) overload,
   * so these two calls usually find the work done.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, its Activity must be the one passed in here; otherwise checkState
    // throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
    initializeContextWrapper();
    injectFragment();
  }
}
