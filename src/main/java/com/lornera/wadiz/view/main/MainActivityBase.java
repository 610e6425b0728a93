/*
 * Injects the main activity through its generated component: the constructor forwards the layout
 * id to LazyBindingContainerView, then adds a context-available listener that calls
 * injectActivity, which casts the component to MainActivityInjector and injects this object as a
 * MainActivity.
 */
package com.lornera.wadiz.view.main;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.main.MainActivityInjector;

import app.ui.base.LazyBindingContainerView;

public abstract class MainActivityBase<T extends ViewDataBinding> extends LazyBindingContainerView<T> {
  private boolean injected;

  /**
   * Package-private, so only this package can subclass it; the inject cast expects a MainActivity.
   */
  MainActivityBase(int contentLayoutId) {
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
      ((MainActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
