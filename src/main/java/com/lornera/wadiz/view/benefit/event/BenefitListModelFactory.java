/*
 * Dagger factory for the benefit list adapter. Each get() takes the adapter from
 * BenefitListCardTypeMapper.createCardTypeMap and throws an exception instead of returning null if
 * that call yields none.
 */
package com.lornera.wadiz.view.benefit.event;

import com.lornera.wadiz.network.dto.benefit.BenefitListModel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.ui.base.BindingListAdapter;

public final class BenefitListModelFactory implements Factory<BindingListAdapter<BenefitListModel>> {
	@Override
	public BindingListAdapter<BenefitListModel> get() {
		return provideBenefitListModel();
	}

	public static BindingListAdapter<BenefitListModel> provideBenefitListModel() {
		return Preconditions.checkNotNullFromProvides(BenefitListCardTypeMapper.INSTANCE.createCardTypeMap());
	}
}
