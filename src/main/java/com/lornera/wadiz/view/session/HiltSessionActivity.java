/*
 * Gives an Activity its Hilt wiring, so that a SessionNotFoundActivity subclass is
 * member-injected. The constructor registers a context-available listener that calls
 * injectActivity; that listener fires from within super.onCreate, so injection happens before
 * injectIfNeeded. injectIfNeeded then fetches the SavedStateHandleHolder from the lazily built
 * ActivityComponentManager, and onDestroy clears it. Hilt's activity factory wraps the default
 * ViewModel factory.
 */
package com.lornera.wadiz.view.session;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.UnsafeCasts;


import android.app.Application;
import android.content.Context;
import android.os.Bundle;


import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;



public abstract class HiltSessionActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Stays null when the Application is not a GeneratedComponentManager, which is why onDestroy
     * checks it.
     */
    private SavedStateHandleHolder injectionHelper;
    private boolean injected = false;

    HiltSessionActivity() {
        registerContextListener();
    }

    /**
     * Registers the callback that performs injection once the Activity context is available.
     */
    private void registerContextListener() {
        // Registered in the constructor so that it is in place before onCreate dispatches the
        // context-available event.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        Application app = getApplication();
        // The holder is only taken from the component manager when the Application itself
        // implements GeneratedComponentManager.
        if (app instanceof GeneratedComponentManager) {
            injectionHelper = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is filled with this Activity's default ViewModel creation extras,
            // so saved-state handles can be built from them.
            if (injectionHelper.isInvalid()) {
                injectionHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Get the ComponentManager which generates the component
     *
     * @return the ComponentManager used by this Activity
     */
    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field creates the manager once, even if two threads
        // ask at the same time.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (injectionHelper != null) {
            injectionHelper.clear();
        }
    }

    /**
     * Create the ComponentManager.
     * <p>
     * Override for custom ComponentManager creation.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Perform injection for Activity.
     * <p>
     * Override to provide injection.
     */
    protected void injectActivity() {
        if (!injected) {
            // Set before the cast and call, so repeated context-available events inject only once.
            injected = true;
            ((SessionNotFoundInjector) generatedComponent()).injectSessionNotFoundActivity((SessionNotFoundActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
