package app.di;

import com.lornera.wadiz.data.local.database.AppDatabase;
import com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao;

import ed.c_2;

public final class RecentCategorySearchDaoFactory implements c_2<RecentCategorySearchDao> {
    /**
     * Obtains the DAO from the supplied database through provideRecentCategorySearchDao.
     */
    public static RecentCategorySearchDao provideRecentCategorySearchDao(AppDatabase appDatabase) {
        return ed.g_2.d(AppModule.INSTANCE.provideRecentCategorySearchDao(appDatabase));
    }
}
