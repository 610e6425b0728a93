package com.lornera.wadiz.view.gallery;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import gallery.ImagePickerInjector;

import app.ui.base.LazyBindingView;

public abstract class ImagePickerActivityBase<T extends ViewDataBinding> extends LazyBindingView<T> {
  private boolean injected;

  ImagePickerActivityBase(int contentLayoutId) {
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
      ((ImagePickerInjector) ((dd.c_2) dd.e_2.a(this)).x0()).inject((ImagePickerActivity) dd.e_2.a(this));
    }
  }
}
