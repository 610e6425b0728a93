package app.di;

import com.google.firebase.perf.metrics.Trace;

import ed.c_2;

public final class TraceFactory implements c_2<Trace> {
    public static Trace provideTrace() {
        // The trace comes from SyncWorkModule.createWebViewTrace with no arguments.
        return ed.g_2.d(SyncWorkModule.INSTANCE.createWebViewTrace());
    }
}
