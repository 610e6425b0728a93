/*
 * Provides the SessionExtensionUseCase that AppModule.provideMainWebPresenter builds from the
 * DataManager and server mode, in that order; null throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.view.main.web.SessionExtensionUseCase;

import app.deeplink.ServerEnvironment;

public final class WebViewModelFactory {
    public static SessionExtensionUseCase provideWebViewModel(DataManager dataManager, ServerEnvironment.ServerMode serverMode) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMainWebPresenter(dataManager, serverMode));
    }
}
