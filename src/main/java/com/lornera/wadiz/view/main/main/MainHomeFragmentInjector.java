package com.lornera.wadiz.view.main.main;

/**
 * 메인홈 프래그먼트 의존성 주입 인터페이스.
 */
public interface MainHomeFragmentInjector {
  /**
   * Called at most once per fragment instance, from MainHomeFragmentBase.inject().
   */
  void inject(MainHomeFragment fragment);
}
