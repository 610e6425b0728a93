package com.lornera.wadiz.view.main.rewards.funding;

/**
 * 펀딩 중 프래그먼트 의존성 주입 인터페이스.
 */
public interface FundingFragmentInjector {
  /**
   * Called at most once per fragment instance, from FundingFragmentBase.inject().
   */
  void inject(FundingFragment fragment);
}
