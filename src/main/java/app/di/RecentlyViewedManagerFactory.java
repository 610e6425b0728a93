package app.di;

import com.lornera.wadiz.data.local.database.AppDatabase;
import com.lornera.wadiz.data.local.database.RecentlyViewedManager;

import ed.c_2;

public final class RecentlyViewedManagerFactory implements c_2<RecentlyViewedManager> {
    /**
     * Builds the manager from the supplied database through provideRecentlyViewedManager.
     */
    public static RecentlyViewedManager provideRecentlyViewedManager(AppDatabase appDatabase) {
        return ed.g_2.d(AppModule.INSTANCE.provideRecentlyViewedManager(appDatabase));
    }
}
