package app.di;

import android.content.Context;

import com.lornera.wadiz.data.local.WadizAbsolutePreference;

import ed.c_2;

public final class AbsolutePreferenceFactory implements c_2<WadizAbsolutePreference> {
    /**
     * The preference object comes from provideAbsolutePreference for the given context.
     */
    public static WadizAbsolutePreference provideAbsolutePreference(Context context) {
        return ed.g_2.d(AppModule.INSTANCE.provideAbsolutePreference(context));
    }
}
