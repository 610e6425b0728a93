/*
 * Static provider of the ZenroTiaUseCase that AppModule builds from a ZenroTiaRepository and a
 * DataManager.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.ZenroTiaRepository;

import app.filter.ZenroTiaUseCase;

public final class ZenroTiaPresenterFactory {
    /**
     * Passes the repository first, then dataManager, to provideZenroTiaUseCase.
     */
    public static ZenroTiaUseCase provideZenroTiaPresenter(ZenroTiaRepository zenroTiaRepository, DataManager dataManager) {
        // A null use case makes checkNotNullFromProvides throw NullPointerException, so this
        // method never returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideZenroTiaUseCase(zenroTiaRepository, dataManager));
    }
}
