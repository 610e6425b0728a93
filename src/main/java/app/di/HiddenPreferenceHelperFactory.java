package app.di;

import android.content.Context;

import com.lornera.wadiz.data.local.HiddenPreferenceHelper;

import ed.c_2;

public final class HiddenPreferenceHelperFactory implements c_2<HiddenPreferenceHelper> {
    /**
     * The helper comes from provideHiddenPreferenceHelper for the given context.
     */
    public static HiddenPreferenceHelper provideHiddenPreferenceHelper(Context context) {
        return ed.g_2.d(AppModule.INSTANCE.provideHiddenPreferenceHelper(context));
    }
}
