/*
 * Provides a BannerMapper that AppModule.provideResourceManager builds from the ResourceProvider;
 * a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import app.home.banner.BannerMapper;

import app.platform.ResourceProvider;

public final class RecentSearchStoreFactory {
    public static BannerMapper provideRecentSearchStore(ResourceProvider resourceProvider) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResourceManager(resourceProvider));
    }
}
