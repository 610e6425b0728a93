/*
 * Static provider that passes the context to AppModule.provideContactDatabase and returns that
 * ContactDatabase, throwing NullPointerException on a null result.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lornera.wadiz.data.local.database.ContactDatabase;

public final class ContactDatabaseFactory {
    public static ContactDatabase provideContactDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContactDatabase(context));
    }
}
