package com.lornera.wadiz.view.main.home.mypage;

/**
 * Contract that MyPageFragmentBase casts its component to in order to inject a MyPageFragment.
 */
public interface MyPageInjector {
    void inject(MyPageFragment fragment);
}
