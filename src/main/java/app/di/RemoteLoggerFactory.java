package app.di;

import A2.p_2;

import ed.c_2;

public final class RemoteLoggerFactory implements c_2<p_2> {
    public static p_2 provideRemoteLogger() {
        // The value comes from SyncWorkModule.buildContactsSyncWork with no arguments.
        return ed.g_2.d(SyncWorkModule.INSTANCE.buildContactsSyncWork());
    }
}
