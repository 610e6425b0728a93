package app.di;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.view.main.web.SessionExtensionUseCase;

import app.deeplink.ServerEnvironment;

import ed.c_2;

public final class WebViewModelFactory implements c_2<SessionExtensionUseCase> {
    /**
     * Uses provideMainWebPresenter with the data manager and the current server mode.
     */
    public static SessionExtensionUseCase provideWebViewModel(DataManager dataManager, ServerEnvironment.ServerMode serverMode) {
        return ed.g_2.d(AppModule.INSTANCE.provideMainWebPresenter(dataManager, serverMode));
    }
}
