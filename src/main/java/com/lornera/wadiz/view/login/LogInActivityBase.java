package com.lornera.wadiz.view.login;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseBindingActivity;

import login.LogInInjector;

public abstract class LogInActivityBase<T extends ViewDataBinding> extends BaseBindingActivity<T> {
  private boolean injected;

  LogInActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
    // Registered in the constructor, after the flag is reset, so the first context callback
    // injects.
    setupContextListener();
  }

  private void setupContextListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    if (!injected) {
      // The flag keeps injection to a single run if the callback repeats.
      injected = true;
      ((LogInInjector) ((dd.c_2) dd.e_2.a(this)).x0()).inject((LogInActivity) dd.e_2.a(this));
    }
  }
}
