package com.lornera.wadiz.view.main.rewards.preorder;

/**
 * 선주문 프래그먼트 의존성 주입 인터페이스.
 */
public interface PreOrderFragmentInjector {
  /**
   * Called at most once per fragment instance, from PreOrderFragmentBase.inject().
   */
  void inject(PreOrderFragment fragment);
}
