package app.di;

import com.lornera.wadiz.data.local.database.ContactDatabase;
import com.lornera.wadiz.data.local.database.SyncContactDao;

import ed.c_2;

public final class SyncContactDaoFactory implements c_2<SyncContactDao> {
    /**
     * Obtains the DAO from the supplied contact database through provideSyncContactDao.
     */
    public static SyncContactDao provideSyncContactDao(ContactDatabase contactDatabase) {
        return ed.g_2.d(AppModule.INSTANCE.provideSyncContactDao(contactDatabase));
    }
}
