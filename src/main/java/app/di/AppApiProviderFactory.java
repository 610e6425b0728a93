/*
 * Static provider of the WadizAppAPIProvider from AppModule.provideApiProvider;
 * checkNotNullFromProvides throws NullPointerException if it returns null.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.remote.WadizAppAPIProvider;

public final class AppApiProviderFactory {
    public static WadizAppAPIProvider provideWadizAppAPIProvider() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiProvider());
    }
}
