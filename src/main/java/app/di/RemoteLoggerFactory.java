/*
 * Provides the OneTimeWorkRequest built by SyncWorkModule.buildContactsSyncWork; a null request
 * throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import androidx.work.OneTimeWorkRequest;

public final class RemoteLoggerFactory {
    public static OneTimeWorkRequest provideRemoteLogger() {
        return Preconditions.checkNotNullFromProvides(SyncWorkModule.INSTANCE.buildContactsSyncWork());
    }
}
