/*
 * Adds Hilt injection to the event collection fragment on top of LnbWebFragment. On attach it
 * first wraps the host context, then injects members once through the component it reaches by
 * casting itself to GeneratedComponentManagerHolder. getContext and the layout inflater then hand
 * out that wrapped context.
 */
package com.lornera.wadiz.view.main.main;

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

import com.lornera.wadiz.view.main.web.LnbWebFragment;

/**
 * 이벤트 컬렉션(모음) 프래그먼트의 Hilt 주입 기본 클래스.
 */
public abstract class EventCollectionFragmentBase extends LnbWebFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  public EventCollectionFragmentBase() {
    super();
  }

  private boolean injected = false;

  /**
   * Builds the wrapper only on the first call. Every caller gets here after super.onAttach, or
   * once the wrapper already exists, so the host context is never null when the body runs.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    // The flag is set before injecting, so a later onAttach, or a re-entrant one, skips injection
    // instead of running it twice.
    if (!injected) {
      injected = true;
      ((EventCollectionInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EventCollectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // 상위 컨텍스트가 없고 보정이 비활성화되지 않았다면 null 을 반환한다.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    // With a null host context this line is reached only when the fix is disabled. That flag is
    // set only together with the wrapper, so after detach the cached wrapper is returned.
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
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes on first attach, when no wrapper exists, or on re-attach to the same activity. Any
    // other activity throws, because the cached wrapper would still point at the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
