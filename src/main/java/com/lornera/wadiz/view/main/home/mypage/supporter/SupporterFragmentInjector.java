package com.lornera.wadiz.view.main.home.mypage.supporter;

/**
 * The result of generatedComponent() is cast to this type during attach, so it must implement this interface.
 */
public interface SupporterFragmentInjector {
    void inject(MyWadizSupporterFragment fragment);
}
