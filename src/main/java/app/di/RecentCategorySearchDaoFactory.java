/*
 * Obtains the RecentCategorySearchDao from the caller-supplied AppDatabase through
 * AppModule.provideRecentCategorySearchDao; a null DAO makes checkNotNullFromProvides throw
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.local.database.AppDatabase;
import com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao;

public final class RecentCategorySearchDaoFactory {
    public static RecentCategorySearchDao provideRecentCategorySearchDao(AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRecentCategorySearchDao(appDatabase));
    }
}
