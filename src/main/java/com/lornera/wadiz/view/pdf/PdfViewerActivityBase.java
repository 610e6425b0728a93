package com.lornera.wadiz.view.pdf;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import d.b_2;

import pdf.PdfViewerComponent;

import app.ui.base.BaseBindingActivity;

/** Hilt-generated base for {@link PdfViewerActivity}. */
public abstract class PdfViewerActivityBase<T extends ViewDataBinding> extends BaseBindingActivity<T> {

  private boolean injected15 = false;

  PdfViewerActivityBase(int i){
    super(i);
    // The listener is registered in the constructor, so injection runs as soon as a context
    // becomes available.
    setupContextListener();
  }
  private void setupContextListener() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        PdfViewerActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // The flag is set first, so repeated context callbacks inject only once, even if the first
    // injection throws.
    if (!injected15) {
      injected15 = true;
      ((PdfViewerComponent) ((dd.c_2) dd.e_2.a(this)).x0()).inject((PdfViewerActivity) dd.e_2.a(this));
    }
  }
}
