/*
 * Provides the paging PagedList.Config from ConfigModule.provideConfig; null throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import androidx.paging.PagedList;

public final class TaskCallbackFactory {
    public static PagedList.Config provideTaskCallback() {
        return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideConfig());
    }
}
