/*
 * Obtains the StoreMakerWidgetRepository from the caller-supplied AppDatabase via
 * AppModule.provideStoreMakerWidgetRepository; checkNotNullFromProvides throws
 * NullPointerException if the repository is null.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.local.database.AppDatabase;
import com.lornera.wadiz.data.local.database.repository.StoreMakerWidgetRepository;

public final class StoreMakerWidgetRepositoryFactory {
    public static StoreMakerWidgetRepository provideStoreMakerWidgetRepository(AppDatabase appDatabase) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStoreMakerWidgetRepository(appDatabase));
    }
}
