package app.di;

import app.home.banner.BannerMapper;

import app.platform.ResourceProvider;

import ed.c_2;

public final class RecentSearchStoreFactory implements c_2<BannerMapper> {
    public static BannerMapper provideRecentSearchStore(ResourceProvider resourceProvider) {
        // Built through AppModule.provideResourceManager using the given resource provider.
        return ed.g_2.d(AppModule.INSTANCE.provideResourceManager(resourceProvider));
    }
}
