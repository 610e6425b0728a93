package app.di;

import android.content.Context;

import com.lornera.wadiz.data.local.database.AppDatabase;

import ed.c_2;

public final class AppDatabaseFactory implements c_2<AppDatabase> {
    /**
     * The database comes from AppModule.provideAppDatabase for the given context.
     */
    public static AppDatabase provideAppDatabase(Context context) {
        return ed.g_2.d(AppModule.INSTANCE.provideAppDatabase(context));
    }
}
