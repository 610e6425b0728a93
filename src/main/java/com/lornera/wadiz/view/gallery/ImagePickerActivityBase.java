/*
 * Gives the image picker activity once-only injection: the constructor hands the layout id to
 * LazyBindingView, then registers a context listener that calls injectActivity, which casts the
 * generated component to ImagePickerInjector and injects this instance as an ImagePickerActivity.
 */
package com.lornera.wadiz.view.gallery;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import gallery.ImagePickerInjector;

import app.ui.base.LazyBindingView;

public abstract class ImagePickerActivityBase<T extends ViewDataBinding> extends LazyBindingView<T> {
  /**
   * Starts false and is set before the inject call, so later calls to injectActivity skip
   * injection.
   */
  private boolean injected;

  ImagePickerActivityBase(int contentLayoutId) {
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
      ((ImagePickerInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ImagePickerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
