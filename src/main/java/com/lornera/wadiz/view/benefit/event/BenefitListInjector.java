package com.lornera.wadiz.view.benefit.event;

/** Entry point for injecting into BenefitListFragment. */
public interface BenefitListInjector {
	/**
	 * BaseBenefitListFragment casts its component to this type for injection.
	 */
	void inject(BenefitListFragment fragment);
}
