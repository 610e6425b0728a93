/*
 * Runs Hilt field injection for PdfViewerActivity when the activity's context becomes available.
 * The constructor registers an OnContextAvailableListener whose callback calls injectActivity.
 * That method casts the generated component to PdfViewerComponent and passes this activity, cast
 * to PdfViewerActivity, to its injectActivity.
 */
package com.lornera.wadiz.view.pdf;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.databinding.ViewDataBinding;


import pdf.PdfViewerComponent;

import app.ui.base.BaseBindingActivity;

/** Hilt-generated base for {@link PdfViewerActivity}. */
public abstract class PdfViewerActivityBase<T extends ViewDataBinding> extends BaseBindingActivity<T> {

  private boolean injected = false;

  PdfViewerActivityBase(int contentLayoutId){
    super(contentLayoutId);
    // Registering in the constructor puts the listener in place before the activity reports its
    // context as available, so the callback is not missed.
    setupContextListener();
  }
  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PdfViewerActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // The flag makes later calls do nothing, so the component's injectActivity runs at most once.
    if (!injected) {
      injected = true;
      ((PdfViewerComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((PdfViewerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
