/*
 * Static provider that passes the context to AppModule.provideHiddenPreferenceHelper and returns
 * that HiddenPreferenceHelper, throwing NullPointerException when the result is null.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lornera.wadiz.data.local.HiddenPreferenceHelper;

public final class HiddenPreferenceHelperFactory {
    public static HiddenPreferenceHelper provideHiddenPreferenceHelper(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHiddenPreferenceHelper(context));
    }
}
