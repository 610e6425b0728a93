package app.di;

import dagger.internal.Preconditions;

import A2.p_2;

public final class RemoteLoggerFactory {
    public static p_2 provideRemoteLogger() {
        // The value comes from SyncWorkModule.buildContactsSyncWork with no arguments.
        return Preconditions.checkNotNullFromProvides(SyncWorkModule.INSTANCE.buildContactsSyncWork());
    }
}
