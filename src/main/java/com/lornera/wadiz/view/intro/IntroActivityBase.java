/*
 * Owns the Hilt component for the intro activity: a lazily created ActivityComponentManager
 * supplies generatedComponent, which injectOnce casts to IntroActivityInjector when the context
 * first becomes available. In onCreate the activity also takes a SavedStateHandleHolder from the
 * manager, and onDestroy clears it, so view models get the activity's creation extras.
 */
package com.lornera.wadiz.view.intro;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

public abstract class IntroActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, together with the lock below, so the double-checked creation in getComponentManager
   * publishes one fully built manager to every thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected;

  /**
   * Set only by setupViewModelComponent and released in onDestroy.
   */
  private SavedStateHandleHolder viewModelHolder;

  IntroActivityBase() {
    injected = false;
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  // Only done when the application provides the generated components.
  private void setupViewModelComponent() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHolder = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder is filled with this activity's default view-model creation extras; a
      // valid one is left as is.
      if (viewModelHolder.isInvalid()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate to Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
      // Returns the same lazily created instance as getComponentManager, so both routes share one
      // component.
      return getComponentManager();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once per activity, under componentLock; subclasses may override it to supply
   * another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    setupViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Still null when the application is not a GeneratedComponentManager, because setup is then skipped.
    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }

  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((IntroActivityInjector) generatedComponent()).inject((IntroActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
