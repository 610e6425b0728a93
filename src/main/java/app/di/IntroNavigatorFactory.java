package app.di;

import android.content.Context;

import com.lornera.wadiz.view.intro.IntroRepository;

import app.cache.SplashCache;

import ed.c_2;

public final class IntroNavigatorFactory implements c_2<IntroRepository> {
    /**
     * Forwards splashCache and context to provideIntroRepository in that order.
     */
    public static IntroRepository provideIntroNavigator(SplashCache splashCache, Context context) {
        return ed.g_2.d(AppModule.INSTANCE.provideIntroRepository(splashCache, context));
    }
}
