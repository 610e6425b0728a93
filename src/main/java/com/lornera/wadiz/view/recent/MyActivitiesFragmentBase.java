package com.lornera.wadiz.view.recent;

import ad.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dd.c_2;
import dd.d_2;
import dd.e_2;

import recent.MyActivitiesFragmentComponent;

import app.ui.base.BaseLiveEventFragment;

/** Hilt-generated base for {@link MyActivitiesMainFragment}. */
public abstract class MyActivitiesFragmentBase<T extends ViewDataBinding> extends BaseLiveEventFragment<T>
    implements c_2 {
  private ContextWrapper contextWrapper;

  private boolean wrapperNeeded;

  /** Holds the {@link g_2} created for this fragment. */
  private volatile g_2 componentManager;

  /** Lock for creating {@code componentManager}. */
  private final Object componentLock = new Object();

  /** Returns the {@code componentManager}, creating it on first use. */
  public final g_2 componentManager() {
    // The field is volatile, so the unlocked read sees a fully built manager. The second null
    // check under the lock keeps two threads from each creating one.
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
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  /** Creates the context wrapper once; does not inject. */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = g_2.b(super.getContext(), this);
      wrapperNeeded = Wc.a_2.a(super.getContext());
    }
  }

  private boolean injected = false;
  MyActivitiesFragmentBase(int i){
    super(i);
  }
  /**
   * Both onAttach overloads call this. The flag makes the later call a no-op, so the component
   * injects this fragment once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyActivitiesFragmentComponent) x0()).inject((MyActivitiesMainFragment) e_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !wrapperNeeded) {
      return null;
    }
    // The wrapper may be created here, before onAttach, when wrapperNeeded is already true.
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Zc.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
    // Views inflated through the returned clone use the context from g_2.c, not the one the
    // original inflater held.
    return layoutInflater.cloneInContext(g_2.c(layoutInflater, this));
  }

  /** Returns the generated component. */
  @Override
  public final Object x0() {
    return componentManager().x0();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The first attach passes because the wrapper is still null. Re-attaching to a different
    // activity fails this check.
    d_2.d(wrapper == null || g_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
