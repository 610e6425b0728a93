package app.di;

import android.content.Context;

import com.lornera.wadiz.data.DataManager;

import ed.c_2;

public final class DataManagerFactory implements c_2<DataManager> {
    public static DataManager provideDataManager(Context context) {
        // The data manager comes from AppModule.provideDataManager for the context.
        return ed.g_2.d(AppModule.INSTANCE.provideDataManager(context));
    }
}
