/*
 * Provides the AtomicReference<Long> from AppModule.provideLastSyncTime; only the holder is
 * null-checked, not the Long inside it.
 */
package app.di;

import dagger.internal.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

public final class LastTimestampHolderFactory {
    public static AtomicReference<Long> provideLastTimestampHolder() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLastSyncTime());
    }
}
