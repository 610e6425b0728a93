/*
 * Abstract fragment that provides Hilt injection for BenefitListFragment. On attach it wraps the
 * host context and then injects once through a component manager built on first use. getContext
 * and the layout inflater return wrapped contexts, so views and lookups made through this fragment
 * reach its component.
 */
package com.lornera.wadiz.view.benefit.event;

import app.view.base.MainHostFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseBenefitListFragment<T extends ViewDataBinding> extends MainHostFragment<T> implements GeneratedComponentManagerHolder {
	private ContextWrapper contextWrapper;

	private volatile FragmentComponentManager componentManager;

	private final Object componentLock = new Object();

	private boolean injected = false;

	private boolean hasHiltContext = false;

	BaseBenefitListFragment(int id) {
		super(id);
	}

	/**
	 * Only the first call builds the wrapper; hasHiltContext stores whether the get-context fix is
	 * disabled for the host context at that moment.
	 */
	private void ensureContext() {
		if (this.contextWrapper == null) {
			this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public final FragmentComponentManager componentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = this.createComponentManager();
				}
			}
		}
		return this.componentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void injectFragment() {
		// The flag is set before inject runs, so a second onAttach does not inject twice.
		if (!this.injected) {
			this.injected = true;
			((BenefitListInjector) generatedComponent()).inject(UnsafeCasts.<BenefitListFragment>unsafeCast(this));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Holds when no wrapper exists yet or when the wrapper belongs to the attaching activity;
		// attaching to another activity later throws.
		boolean invariant = this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity;
		Preconditions.checkState(invariant, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContext();
		this.injectFragment();
	}

	@Override
	public Context getContext() {
		// Null is returned only when the host context is null and the fix flag is false; in every
		// other case the wrapper is returned, built on demand.
		if (super.getContext() == null && !hasHiltContext) {
			return null;
		}
		ensureContext();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.ensureContext();
		this.injectFragment();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater with a wrapper around itself lets views inflated here see the
		// fragment component.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}
}
