package com.lornera.wadiz.view.main.main;

/**
 * 이벤트 컬렉션(모음) 프래그먼트 의존성 주입 인터페이스.
 */
public interface EventCollectionInjector {
  /**
   * Called at most once per fragment instance, from injectOnce in EventCollectionFragmentBase.
   */
  void inject(EventCollectionFragment fragment);
}
