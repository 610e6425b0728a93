package app.di;

import com.lornera.wadiz.data.datasource.platform.PlatformVideoDataSource;
import com.lornera.wadiz.data.datasource.platform.PlatformVideoProvider;

import app.deeplink.ServerEnvironment;

import ed.c_2;

public final class PlatformVideoDataSourceFactory implements c_2<PlatformVideoDataSource> {
    /**
     * The server mode is forwarded unchanged, so the data source follows the environment given
     * here.
     */
    public static PlatformVideoDataSource providePlatformVideoDataSource(PlatformVideoProvider platformVideoProvider, ServerEnvironment.ServerMode serverMode) {
        return ed.g_2.d(AppModule.INSTANCE.providePlatformVideoDataSource(platformVideoProvider, serverMode));
    }
}
