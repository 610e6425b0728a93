package app.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lornera.wadiz.data.local.WadizAbsolutePreference;

public final class AbsolutePreferenceFactory {
    /**
     * The preference object comes from provideWadizAbsolutePreference for the given context.
     */
    public static WadizAbsolutePreference provideAbsolutePreference(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWadizAbsolutePreference(context));
    }
}
