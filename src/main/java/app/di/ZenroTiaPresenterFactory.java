package app.di;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.ZenroTiaRepository;

import app.filter.ZenroTiaUseCase;

import ed.c_2;

public final class ZenroTiaPresenterFactory implements c_2<ZenroTiaUseCase> {
    /**
     * Passes the repository first, then dataManager, to provideZenroTiaUseCase.
     */
    public static ZenroTiaUseCase provideZenroTiaPresenter(ZenroTiaRepository zenroTiaRepository, DataManager dataManager) {
        return ed.g_2.d(AppModule.INSTANCE.provideZenroTiaUseCase(zenroTiaRepository, dataManager));
    }
}
