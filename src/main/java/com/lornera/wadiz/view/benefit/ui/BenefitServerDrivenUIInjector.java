/*
 * Declares the single call through which the component injects a BenefitServerDrivenUIFragment.
 */
package com.lornera.wadiz.view.benefit.ui;

public interface BenefitServerDrivenUIInjector {
    void injectFragment(BenefitServerDrivenUIFragment fragment);
}
