/*
 * Injects SearchActivity's fields through Hilt once the activity's context is available. The
 * constructor registers an OnContextAvailableListener that calls injectActivity. That method casts
 * the generated component to SearchComponent and passes this activity, cast to SearchActivity, to
 * its injectActivity.
 */
package com.lornera.wadiz.view.search;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.databinding.ViewDataBinding;



import app.ui.base.LazyBindingView;

import search.SearchComponent;

/** Hilt-generated base for {@link SearchActivity}. */
public abstract class SearchActivityBase<T extends ViewDataBinding> extends LazyBindingView<T> {

  private boolean injected = false;

  SearchActivityBase(int contentLayoutId){
    super(contentLayoutId);
    // The listener must be registered before the activity reports its context, so it is added
    // during construction.
    setupContextListener();
  }
  private void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SearchActivityBase.this.injectActivity();
      }
    });
  }

  @Override
  protected void injectActivity() {
    // Calls after the first find the flag set and return at once, so injection happens at most
    // once.
    if (!injected) {
      injected = true;
      ((SearchComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((SearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
