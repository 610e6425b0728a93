/*
 * Type that the generated component is cast to in MakerQRResultFragmentBase.
 */
package com.lornera.wadiz.view.common.createqr;

public interface MakerQRResultFragmentInjector {
  void injectMakerQRResultFragment(MakerQRResultFragment fragment);
}
