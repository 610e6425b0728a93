package com.lornera.wadiz.view.benefit;

import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel;

import app.ui.base.BindingListAdapter;

public final class BenefitHomeMembersInjector extends Object {
	public static void injectBenefitHomeAdapter(BenefitHomeFragment instance,
			BindingListAdapter<BenefitHomeModel> benefitHomeAdapter) {
		// Writes benefitHomeAdapter directly, so the field must not be private.
		instance.benefitHomeAdapter = benefitHomeAdapter;
	}
}
