package app.di;

import android.content.Context;

import com.lornera.wadiz.data.local.WadizPreference;

import ed.c_2;

public final class PreferenceFactory implements c_2<WadizPreference> {
    /**
     * The preference comes from provideWadizPreference for the context.
     */
    public static WadizPreference providePreference(Context context) {
        return ed.g_2.d(AppModule.INSTANCE.provideWadizPreference(context));
    }
}
