package app.di;

import dagger.internal.Preconditions;

import app.helpdesk.Helpdesk;

public final class ServiceBindingFactory {
    /**
     * The value comes from AppModule.provideTokenStore, wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static Helpdesk provideServiceBinding() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTokenStore());
    }
}
