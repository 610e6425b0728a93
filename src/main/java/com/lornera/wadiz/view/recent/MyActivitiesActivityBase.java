package com.lornera.wadiz.view.recent;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import dd.c_2;

import app.ui.base.LazyBindingView;

import recent.MyActivitiesActivityComponent;

/** Hilt-generated base for {@link MyActivitiesActivity}. */
public abstract class MyActivitiesActivityBase<T extends ViewDataBinding> extends LazyBindingView<T> {

  private boolean injected16 = false;

  MyActivitiesActivityBase(int i){
    super(i);
    // The listener is registered in the constructor, so injection runs as soon as a context
    // becomes available.
    setupContextListener();
  }
  private void setupContextListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        MyActivitiesActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // The flag is set first, so repeated context callbacks inject only once, even if the first
    // injection throws.
    if (!injected16) {
      injected16 = true;
      ((MyActivitiesActivityComponent) ((c_2) dd.e_2.a(this)).x0()).inject((MyActivitiesActivity) dd.e_2.a(this));
    }
  }
}
