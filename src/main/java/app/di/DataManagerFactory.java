/*
 * Static provider that hands the context to AppModule.provideDataManager and returns the
 * DataManager, rejecting null with NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lornera.wadiz.data.DataManager;

public final class DataManagerFactory {
    public static DataManager provideDataManager(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataManager(context));
    }
}
