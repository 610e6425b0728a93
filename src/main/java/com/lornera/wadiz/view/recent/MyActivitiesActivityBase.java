/*
 * Performs Hilt field injection for MyActivitiesActivity, a LazyBindingView subclass, as soon as
 * its context is available. The constructor adds an OnContextAvailableListener that calls
 * injectActivity. That method obtains the generated component, casts it to
 * MyActivitiesActivityComponent and injects this activity, cast to MyActivitiesActivity.
 */
package com.lornera.wadiz.view.recent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.databinding.ViewDataBinding;


import app.ui.base.LazyBindingView;

import recent.MyActivitiesActivityComponent;

/** Hilt-generated base for {@link MyActivitiesActivity}. */
public abstract class MyActivitiesActivityBase<T extends ViewDataBinding> extends LazyBindingView<T> {

  private boolean injected = false;

  MyActivitiesActivityBase(int contentLayoutId){
    super(contentLayoutId);
    // Called during construction so the listener exists before the context-available callbacks are
    // dispatched.
    setupContextListener();
  }
  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        MyActivitiesActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // Set before injecting, so a repeated call cannot inject the activity twice.
    if (!injected) {
      injected = true;
      ((MyActivitiesActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((MyActivitiesActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
