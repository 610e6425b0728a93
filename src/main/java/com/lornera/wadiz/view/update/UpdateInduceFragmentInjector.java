/*
 * Declares the hook a component uses to fill UpdateInduceFragment dependencies.
 */
package com.lornera.wadiz.view.update;

public interface UpdateInduceFragmentInjector {
    void injectUpdateInduceFragment(UpdateInduceFragment updateInduceFragment);
}
