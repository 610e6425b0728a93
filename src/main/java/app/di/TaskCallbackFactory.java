package app.di;

import a2.h0_2;

import ed.c_2;

public final class TaskCallbackFactory implements c_2<h0_2.d_2> {
    public static h0_2.d_2 provideTaskCallback() {
        // The value comes from ConfigModule.provideConfig, not from AppModule.
        return ed.g_2.d(ConfigModule.INSTANCE.provideConfig());
    }
}
