/*
 * Gives VisionCameraActivity its dependency injection: a listener added in the constructor injects
 * the activity once a context is available, through a lazily created activity component manager.
 * In onCreate, when the application holds a generated component, the activity fetches the
 * saved-state holder and gives it the default creation extras if it is invalid, and onDestroy
 * clears that holder. The view-model factory wraps the default one in Hilt's activity factory.
 */
package com.lornera.wadiz.view.vision;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link VisionCameraActivity}, in the form of the app's other Hilt activity bases:
 * it injects the activity once its context is available and hands out the Hilt view-model factory.
 */
public abstract class BaseVisionCameraActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() shows one finished
     * manager to every thread; componentLock guards that creation.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Makes injectActivity fill the fields only once, even if a context becomes available again.
     */
    private boolean injected = false;

    BaseVisionCameraActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        if (app instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default creation extras, so view models
            // built with saved state can read them.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when the application had no generated component, because onCreate then
        // never set it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second check, inside the
        // lock, stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((VisionCameraActivityInjector) generatedComponent())
                    .injectVisionCameraActivity(UnsafeCasts.<VisionCameraActivity>unsafeCast(this));
        }
    }
}
