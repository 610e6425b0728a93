package com.lornera.wadiz.view.search;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import d.b_2;

import dd.c_2;

import app.ui.base.LazyBindingView;

import search.SearchComponent;

/** Hilt-generated base for {@link SearchActivity}. */
public abstract class SearchActivityBase<T extends ViewDataBinding> extends LazyBindingView<T> {

  private boolean injected17 = false;

  SearchActivityBase(int i){
    super(i);
    // The listener is registered in the constructor, so injection runs as soon as a context
    // becomes available.
    setupContextListener();
  }
  private void setupContextListener() {
    addOnContextAvailableListener(new b_2() {
      @Override
      public void a(Context context) {
        SearchActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // The flag is set first, so repeated context callbacks inject only once, even if injection
    // throws.
    if (!injected17) {
      injected17 = true;
      ((SearchComponent) ((c_2) dd.e_2.a(this)).x0()).inject((SearchActivity) dd.e_2.a(this));
    }
  }
}
