/*
 * Static provider of a BaseComposable that AppModule.provideAnalyticsLogger builds from a
 * TracerInterface and a DataManager.
 */
package app.di;

import dagger.internal.Preconditions;

import com.lornera.wadiz.analytics.TracerInterface;
import com.lornera.wadiz.data.DataManager;

import app.ui.base.BaseComposable;

public final class TracerFactory {
    /**
     * Forwards tracerInterface, then dataManager, to provideAnalyticsLogger.
     */
    public static BaseComposable provideTracer(TracerInterface tracerInterface, DataManager dataManager) {
        // checkNotNullFromProvides throws NullPointerException on a null result instead of
        // returning it to the caller.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsLogger(tracerInterface, dataManager));
    }
}
