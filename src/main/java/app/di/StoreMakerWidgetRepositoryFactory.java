package app.di;

import com.lornera.wadiz.data.local.database.AppDatabase;
import com.lornera.wadiz.data.local.database.repository.StoreMakerWidgetRepository;

import ed.c_2;

public final class StoreMakerWidgetRepositoryFactory implements c_2<StoreMakerWidgetRepository> {
    /**
     * Builds the repository from the supplied database through provideStoreMakerWidgetRepository.
     */
    public static StoreMakerWidgetRepository provideStoreMakerWidgetRepository(AppDatabase appDatabase) {
        return ed.g_2.d(AppModule.INSTANCE.provideStoreMakerWidgetRepository(appDatabase));
    }
}
