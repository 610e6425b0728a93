package com.lornera.wadiz.view.main.home.mypage.maker;

/**
 * The result of generatedComponent() is cast to this type during attach, so it must implement this interface.
 */
public interface MakerFragmentInjector {
    void inject(MyWadizMakerFragment fragment);
}
