package app.di;

import ue.z_2;

import ed.c_2;

public final class MainSchedulerFactory implements c_2<z_2> {
    public static z_2 provideMainScheduler() {
        // Uses createClient, while IoSchedulerFactory uses createLoggingClient instead.
        return ed.g_2.d(OkHttpClientFactory.INSTANCE.createClient());
    }
}
