/*
 * Dagger factory for the benefit home list adapter. Each get() takes the card layout adapter that
 * BenefitMainCardLayouts builds and throws an exception instead of returning null if that call
 * yields none.
 */
package com.lornera.wadiz.view.benefit;

import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.ui.base.BindingListAdapter;

public final class BenefitHomeModelFactory implements Factory<BindingListAdapter<BenefitHomeModel>> {
	@Override
	public BindingListAdapter<BenefitHomeModel> get() {
		return provideBenefitHomeModel();
	}

	public static BindingListAdapter<BenefitHomeModel> provideBenefitHomeModel() {
		return Preconditions.checkNotNullFromProvides(BenefitMainCardLayouts.INSTANCE.buildCardLayouts());
	}
}
