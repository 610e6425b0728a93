/*
 * Single-method contract that the Facebook share base casts its generated component to.
 */
package com.lornera.wadiz.view.facebook.share;

public interface FacebookShareInjector {
  void inject(FacebookShareActivity activity);
}
