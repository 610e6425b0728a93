package com.lornera.wadiz.view.benefit.event;

import com.lornera.wadiz.network.dto.benefit.BenefitListModel;

import app.ui.base.BindingListAdapter;

public final class BenefitListMembersInjector extends Object {
	public static void injectBenefitListAdapter(BenefitListFragment instance,
			BindingListAdapter<BenefitListModel> benefitListAdapter) {
		// Writes benefitListAdapter directly, so the field must not be private.
		instance.benefitListAdapter = benefitListAdapter;
	}
}
