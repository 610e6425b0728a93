package app.di;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.local.HiddenPreferenceHelper;

import app.config.server.EnvironmentProvider;

import ed.c_2;

public final class HiddenPreferenceRepositoryFactory implements c_2<EnvironmentProvider> {
    /**
     * Both helpers are forwarded to provideServerSelector, hiddenPreferenceHelper first, then
     * dataManager.
     */
    public static EnvironmentProvider provideHiddenPreferenceRepository(HiddenPreferenceHelper hiddenPreferenceHelper, DataManager dataManager) {
        return ed.g_2.d(AppModule.INSTANCE.provideServerSelector(hiddenPreferenceHelper, dataManager));
    }
}
