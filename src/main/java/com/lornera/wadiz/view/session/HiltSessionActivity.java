package com.lornera.wadiz.view.session;

import managers.ActivityComponentManager;
import managers.InjectionHelper;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import components.ComponentManagerHolder;
import components.GeneratedComponentHolder;
import components.UnsafeCasts;

import viewmodel.HiltViewModelFactory;

public abstract class HiltSessionActivity extends BaseActivity implements GeneratedComponentHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private InjectionHelper injectionHelper;
    private boolean injected = false;

    HiltSessionActivity() {
        registerContextListener();
    }

    /**
     * Registers the callback that performs injection once the Activity context is available.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        Application app = getApplication();
        if (app instanceof ComponentManagerHolder) {
            injectionHelper = getComponentManager().getInjectionHelper();
            if (injectionHelper.shouldInject()) {
                injectionHelper.inject(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Get the ComponentManager which generates the component
     *
     * @return the ComponentManager used by this Activity
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (injectionHelper != null) {
            injectionHelper.release();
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
            injected = true;
            ((SessionNotFoundInjector) generatedComponent()).injectSessionNotFoundActivity((SessionNotFoundActivity) UnsafeCasts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
