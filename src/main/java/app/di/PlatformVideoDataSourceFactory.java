/*
 * Static provider of the PlatformVideoDataSource that AppModule builds from a
 * PlatformVideoProvider and the server mode.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.datasource.platform.PlatformVideoDataSource;
import com.lornera.wadiz.data.datasource.platform.PlatformVideoProvider;

import app.deeplink.ServerEnvironment;

public final class PlatformVideoDataSourceFactory {
    public static PlatformVideoDataSource providePlatformVideoDataSource(PlatformVideoProvider platformVideoProvider, ServerEnvironment.ServerMode serverMode) {
        // Arguments go to providePlatformVideoDataSource in parameter order; a null data source
        // makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlatformVideoDataSource(platformVideoProvider, serverMode));
    }
}
