/*
 * Combines the HiddenPreferenceHelper and DataManager, in that order, into an EnvironmentProvider
 * via AppModule.provideServerSelector; a null result throws NullPointerException from
 * checkNotNullFromProvides rather than being returned.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.local.HiddenPreferenceHelper;

import app.config.server.EnvironmentProvider;

public final class HiddenPreferenceRepositoryFactory {
    public static EnvironmentProvider provideHiddenPreferenceRepository(HiddenPreferenceHelper hiddenPreferenceHelper, DataManager dataManager) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideServerSelector(hiddenPreferenceHelper, dataManager));
    }
}
