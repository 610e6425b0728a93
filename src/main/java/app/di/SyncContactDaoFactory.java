/*
 * Obtains the SyncContactDao from the caller-supplied ContactDatabase via
 * AppModule.provideSyncContactDao; checkNotNullFromProvides throws NullPointerException on null.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.local.database.ContactDatabase;
import com.lornera.wadiz.data.local.database.SyncContactDao;

public final class SyncContactDaoFactory {
    public static SyncContactDao provideSyncContactDao(ContactDatabase contactDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSyncContactDao(contactDatabase));
    }
}
