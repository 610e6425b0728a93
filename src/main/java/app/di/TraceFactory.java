/*
 * Provides the Firebase Performance Trace from SyncWorkModule.createWebViewTrace; null throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import com.google.firebase.perf.metrics.Trace;

public final class TraceFactory {
    public static Trace provideTrace() {
        return Preconditions.checkNotNullFromProvides(SyncWorkModule.INSTANCE.createWebViewTrace());
    }
}
