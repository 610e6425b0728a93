package app.di;

import dagger.internal.Preconditions;

import a2.h0_2;

public final class TaskCallbackFactory {
    public static h0_2.d_2 provideTaskCallback() {
        // The value comes from ConfigModule.provideConfig, not from AppModule.
        return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideConfig());
    }
}
