package com.lornera.wadiz.view.main.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.lornera.wadiz.view.main.web.LnbWebFragment;
import dd.e_2;

/**
 * 이벤트 컬렉션(모음) 프래그먼트의 Hilt 주입 기본 클래스.
 */
public abstract class EventCollectionFragmentBase extends LnbWebFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  public EventCollectionFragmentBase() {
    super();
  }

  private boolean injected9 = false;

  /**
   * Reads super.getContext(); calling the overridden getContext() here would re-enter this method
   * and recurse.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = ad.g_2.b(super.getContext(),this);
      disableGetContext = Wc.a_2.a(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    // Both onAttach overloads reach here. The flag is set before the call, so there is one inject
    // per instance, even if inject throws.
    if (!injected9) {
      injected9 = true;
      ((EventCollectionInjector) ((dd.c_2) e_2.a(this)).x0()).inject((EventCollectionFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // 상위 컨텍스트가 없고 보정이 비활성화되지 않았다면 null 을 반환한다.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle ssi) {
    LayoutInflater cloned = super.onGetLayoutInflater(ssi);
    return cloned.cloneInContext(ad.g_2.c(cloned, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializing. On the first attach it is still null and the check passes; a later
    // attach must give this same activity.
    ContextWrapper wrapper = componentContext;
    dd.d_2.d(wrapper == null || ad.g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
