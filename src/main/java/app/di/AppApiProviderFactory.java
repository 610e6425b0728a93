package app.di;

import com.lornera.wadiz.data.remote.WadizAppAPIProvider;

import ed.c_2;

public final class AppApiProviderFactory implements c_2<WadizAppAPIProvider> {
    public static WadizAppAPIProvider provideWadizAppAPIProvider() {
        // The provider comes from AppModule.provideApiProvider with no arguments.
        return ed.g_2.d(AppModule.INSTANCE.provideApiProvider());
    }
}
