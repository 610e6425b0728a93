/*
 * Static provider that passes the context to AppModule.provideAppDatabase and returns that
 * AppDatabase, throwing NullPointerException on a null result.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lornera.wadiz.data.local.database.AppDatabase;

public final class AppDatabaseFactory {
    public static AppDatabase provideAppDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(context));
    }
}
