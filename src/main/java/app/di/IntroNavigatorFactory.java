/*
 * Produces the IntroRepository from the SplashCache and context through
 * AppModule.provideIntroRepository; checkNotNullFromProvides throws NullPointerException if none
 * is returned.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lornera.wadiz.view.intro.IntroRepository;

import app.cache.SplashCache;

public final class IntroNavigatorFactory {
    public static IntroRepository provideIntroNavigator(SplashCache splashCache, Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIntroRepository(splashCache, context));
    }
}
