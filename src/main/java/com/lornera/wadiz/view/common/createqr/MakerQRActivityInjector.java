/*
 * Type that the generated component is cast to in MakerQRActivityBase.injectActivity.
 */
package com.lornera.wadiz.view.common.createqr;

public interface MakerQRActivityInjector {
  void injectMakerQRActivity(MakerQRActivity activity);
}
