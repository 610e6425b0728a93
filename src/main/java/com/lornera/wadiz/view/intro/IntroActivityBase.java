package com.lornera.wadiz.view.intro;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

public abstract class IntroActivityBase extends BaseActivity implements dd.c_2 {
  /**
   * Volatile so the double-checked creation below hands other threads a fully built manager.
   */
  private volatile ad.a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected;

  private ad.h_2 viewModelHolder;

  IntroActivityBase() {
    injected = false;
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new d.b_2() {
      @Override
      public void a(Context context) {
        injectOnce();
      }
    });
  }

  // Only done when the application provides the generated components.
  private void setupViewModelComponent() {
    if (getApplication() instanceof dd.b_2) {
      viewModelHolder = getComponentManager().b();
      if (viewModelHolder.b()) {
        viewModelHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return Zc.a_2.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Created lazily on first use; the lock keeps it to one manager per activity.
   */
  public final ad.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ad.a_2 createComponentManager() {
    return new ad.a_2(this);
  }

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    // Runs after super.onCreate, once the activity itself is set up.
    setupViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Still null when the application is not a dd.b_2, because setup is then skipped.
    if (viewModelHolder != null) {
      viewModelHolder.a();
    }
  }

  protected void injectOnce() {
    if (!injected) {
      // Set before injecting so a repeated context callback never injects twice.
      injected = true;
      ((IntroActivityInjector) x0()).inject((IntroActivity) dd.e_2.a(this));
    }
  }

  @Override
  public final Object x0() {
    return getComponentManager().x0();
  }
}
