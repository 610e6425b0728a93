package com.lornera.wadiz.view.facebook.share;

import android.content.Context;

import com.lornera.wadiz.view.base.BaseWadizRxActivity;

public abstract class FacebookShareActivityBase extends BaseWadizRxActivity {
  private boolean injected;

  FacebookShareActivityBase() {
    injected = false;
    // Registered in the constructor so the listener exists before the context becomes available.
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

  // Runs the member injection only once, when the context first becomes available.
  @Override
  protected void injectActivity() {
    if (!injected) {
      // Set before injecting so a repeated callback never injects twice.
      injected = true;
      ((FacebookShareInjector) ((dd.c_2) dd.e_2.a(this)).x0()).inject((FacebookShareActivity) dd.e_2.a(this));
    }
  }
}
