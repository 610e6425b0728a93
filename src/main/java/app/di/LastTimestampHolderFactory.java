package app.di;

import ed.c_2;

import java.util.concurrent.atomic.AtomicReference;

public final class LastTimestampHolderFactory implements c_2<AtomicReference<Long>> {
    public static AtomicReference<Long> provideLastTimestampHolder() {
        // The holder is whatever AppModule.provideLastSyncTime returns.
        return ed.g_2.d(AppModule.INSTANCE.provideLastSyncTime());
    }
}
