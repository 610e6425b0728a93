package com.lornera.wadiz.view.main.rewards.soon;

/**
 * 출시 예정 프래그먼트 의존성 주입 인터페이스.
 */
public interface FundingSoonFragmentInjector {
  /**
   * Called at most once per fragment instance, from FundingSoonFragmentBase.inject().
   */
  void inject(FundingSoonFragment fragment);
}
