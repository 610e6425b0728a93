package com.lornera.wadiz.view.main.rewards.soon;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.rewards.RewardsBaseFragment;

/**
 * 출시 예정 프래그먼트의 Hilt 주입 기본 클래스.
 */
public abstract class FundingSoonFragmentBase<T extends ViewDataBinding, MODEL, CARD_MODEL> extends RewardsBaseFragment<T, MODEL, CARD_MODEL> implements dd.c_2 {
  /**
   * volatile so the double-checked read in componentManager() sees a fully built instance.
   */
  private volatile ad.g_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContext;

  FundingSoonFragmentBase(final int layoutRes) {
    super(layoutRes);
  }

  private boolean injected = false;

  /**
   * Reads super.getContext(); calling the overridden getContext() here would re-enter this method
   * and recurse.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = ad.g_2.b(super.getContext(),this);
      disableGetContext = Wc.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked under componentManagerLock, so this method calls createComponentManager at most
   * once per instance.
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
    // Both onAttach overloads reach here. The flag is set before the call, so there is one inject
    // per instance, even if inject throws.
    if (!injected) {
      injected = true;
      ((FundingSoonFragmentInjector) x0()).inject((FundingSoonFragment) dd.e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // 상위 컨텍스트가 없고 보정이 비활성화되지 않았다면 null 을 반환한다.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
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
    return cloned.cloneInContext(ad.g_2.c(cloned, this));
  }

  @Override
  public final Object x0() {
    return componentManager().x0();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Zc.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Null on the first attach, so the check passes. A later attach must give the same activity
    // instance.
    ContextWrapper wrapper = componentContext;
    dd.d_2.d(wrapper == null || ad.g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
    initializeComponentContext();
    inject();
  }
}
