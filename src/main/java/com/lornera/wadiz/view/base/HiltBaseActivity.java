/*
 * Abstract activity that ties Hilt injection to the activity lifecycle. Both constructors register
 * a context-available listener that injects once, through a component manager built on first use
 * under a lock. onCreate then fetches the saved-state holder, and onDestroy clears it. Injection
 * casts this to BaseWadizRxActivity, so concrete subclasses must be of that type.
 */
package com.lornera.wadiz.view.base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.ui.base.BaseActivity;

/**
 * Injectable HiltBaseActivity - serves as entry point for Hilt injection
 */
public abstract class HiltBaseActivity extends BaseActivity implements
		GeneratedComponentManagerHolder {
	/**
	 * Guards the one-time creation of componentManager.
	 */
	private final Object componentLock = new Object();

	/**
	 * Volatile so that the unlocked null check in componentManager sees a manager set by another
	 * thread.
	 */
	private volatile ActivityComponentManager componentManager;

	/**
	 * Set before inject runs, so a second context callback does not inject again.
	 */
	private boolean injected = false;

	private SavedStateHandleHolder savedStateHelper;

	HiltBaseActivity() {
		super();
		setupContextListener();
	}

	HiltBaseActivity(int layoutId) {
		super(layoutId);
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

	private void initSavedState() {
		if (getApplication() instanceof GeneratedComponentManager) {
			savedStateHelper = componentManager().getSavedStateHandleHolder();
			// Only an invalid holder receives this activity's default view model creation extras;
			// a valid holder keeps the extras it already has.
			if (savedStateHelper.isInvalid()) {
				savedStateHelper.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory so that Hilt view models scoped to this activity can be
		// created.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Returns the generated component holding injections.
	 */
	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	/**
	 * Creates the component manager used to provide the generated component.
	 */
	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	public final ActivityComponentManager componentManager() {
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
	 * Injects this activity once; further calls do nothing.
	 */
	protected void injectActivity() {
		if (!injected) {
			injected = true;
			((BaseInjector) generatedComponent()).inject((BaseWadizRxActivity) UnsafeCasts.<BaseWadizRxActivity>unsafeCast(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initSavedState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The holder is set only when the application is a GeneratedComponentManager, so it can
		// still be null here.
		if (savedStateHelper != null) {
			savedStateHelper.clear();
		}
	}
}
