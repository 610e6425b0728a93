package app.di;

import android.content.Context;

import com.lornera.wadiz.data.local.database.ContactDatabase;

import ed.c_2;

public final class ContactDatabaseFactory implements c_2<ContactDatabase> {
    /**
     * The contact database comes from provideContactDatabase for the context.
     */
    public static ContactDatabase provideContactDatabase(Context context) {
        return ed.g_2.d(AppModule.INSTANCE.provideContactDatabase(context));
    }
}
