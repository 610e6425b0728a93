package com.lornera.wadiz.view.benefit;

/** Entry point for injecting into BenefitHomeFragment. */
public interface BenefitHomeInjector {
	/**
	 * BaseBenefitHomeFragment casts its component to this type for injection.
	 */
	void inject(BenefitHomeFragment fragment);
}
