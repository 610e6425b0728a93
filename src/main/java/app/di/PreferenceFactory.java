/*
 * Static provider that passes the context to AppModule.provideWadizPreference and returns that
 * WadizPreference, throwing NullPointerException if it is null.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lornera.wadiz.data.local.WadizPreference;

public final class PreferenceFactory {
    public static WadizPreference providePreference(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWadizPreference(context));
    }
}
