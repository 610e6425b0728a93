package app.di;

import ue.z_2;

import ed.c_2;

public final class IoSchedulerFactory implements c_2<z_2> {
    public static z_2 provideIoScheduler() {
        // Uses createLoggingClient, while MainSchedulerFactory uses createClient instead.
        return ed.g_2.d(OkHttpClientFactory.INSTANCE.createLoggingClient());
    }
}
