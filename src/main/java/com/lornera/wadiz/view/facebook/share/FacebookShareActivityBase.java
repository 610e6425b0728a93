/*
 * Injects the dependencies of the Facebook share activity through the Hilt component: the
 * constructor registers a context-available listener, and that listener calls injectActivity,
 * which casts the generated component to FacebookShareInjector and passes it this activity.
 */
package com.lornera.wadiz.view.facebook.share;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import com.lornera.wadiz.view.base.BaseWadizRxActivity;

public abstract class FacebookShareActivityBase extends BaseWadizRxActivity {
  private boolean injected;

  /**
   * Package-private, so only classes in this package can extend it; injectActivity assumes the
   * running instance is a FacebookShareActivity.
   */
  FacebookShareActivityBase() {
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

  // Runs the member injection only once, when the context first becomes available.
  @Override
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((FacebookShareInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FacebookShareActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
