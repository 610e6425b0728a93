package app.di;

import com.lornera.wadiz.analytics.TracerInterface;
import com.lornera.wadiz.data.DataManager;

import app.ui.base.BaseComposable;

import ed.c_2;

public final class TracerFactory implements c_2<BaseComposable> {
    /**
     * Forwards tracerInterface, then dataManager2, to provideAnalyticsLogger.
     */
    public static BaseComposable provideTracer(TracerInterface tracerInterface, DataManager dataManager2) {
        return ed.g_2.d(AppModule.INSTANCE.provideAnalyticsLogger(tracerInterface, dataManager2));
    }
}
