/*
 * Injects the login activity once its context is available: the constructor passes the layout id
 * to BaseBindingActivity and registers a listener whose callback runs injectActivity, which casts
 * the generated component to LoginActivityInjector and fills the instance as a LogInActivity.
 */
package com.lornera.wadiz.view.login;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseBindingActivity;

import login.LoginActivityInjector;

public abstract class LogInActivityBase<T extends ViewDataBinding> extends BaseBindingActivity<T> {
  /**
   * Flipped to true before injecting, so repeated calls to injectActivity do nothing.
   */
  private boolean injected;

  LogInActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((LoginActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LogInActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
