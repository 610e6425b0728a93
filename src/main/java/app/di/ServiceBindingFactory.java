package app.di;

import app.helpdesk.Helpdesk;

import ed.c_2;

public final class ServiceBindingFactory implements c_2<Helpdesk> {
    /**
     * The value comes from AppModule.provideTokenStore, wrapped by ed.g_2.d.
     */
    public static Helpdesk provideServiceBinding() {
        return ed.g_2.d(AppModule.INSTANCE.provideTokenStore());
    }
}
