/*
 * Contract that IntroActivityBase casts its generated component to before injecting IntroActivity.
 */
package com.lornera.wadiz.view.intro;

public interface IntroActivityInjector {
  void inject(IntroActivity activity);
}
