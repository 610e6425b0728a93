/*
 * Type that the generated component is cast to in MakerQRPreviewFragmentBase.
 */
package com.lornera.wadiz.view.common.createqr;

public interface MakerQRPreviewFragmentInjector {
  void injectMakerQRPreviewFragment(MakerQRPreviewFragment fragment);
}
