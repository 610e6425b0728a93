package com.lornera.wadiz.view.base;

/** Entry point for injecting into BaseWadizRxActivity. */
public interface BaseInjector {
	/**
	 * The activity's component is cast to this type, so the component must implement it.
	 */
	void inject(BaseWadizRxActivity baseWadizRxActivity);
}
