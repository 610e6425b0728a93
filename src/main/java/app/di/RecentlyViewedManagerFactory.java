/*
 * Obtains the RecentlyViewedManager from the caller-supplied AppDatabase via
 * AppModule.provideRecentlyViewedManager; checkNotNullFromProvides throws NullPointerException on
 * null.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.local.database.AppDatabase;
import com.lornera.wadiz.data.local.database.RecentlyViewedManager;

public final class RecentlyViewedManagerFactory {
    public static RecentlyViewedManager provideRecentlyViewedManager(AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRecentlyViewedManager(appDatabase));
    }
}
