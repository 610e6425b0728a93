package app.di3;

import ad.d_2;

import android.app.Application;

import bd.a_2;

import com.lornera.wadiz.app.WadizApplication;

import dd.UnsafeCasts;

public abstract class BaseApplication extends Application implements dd.c_2 {

    private boolean injected = false;



    private final d_2 componentManager =
            new d_2(new ad.f_2() {
                @Override
                public Object get() {
                    return AppComponent.builder().applicationContextModule(new a_2(BaseApplication.this)).build();
                }
            });

    public final d_2 getComponentManager() {
        return componentManager;
    }

    protected void inject() {
        // The flag limits injection to once per instance, even if inject() is called again.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) x0()).injectApplication((WadizApplication) UnsafeCasts.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so the fields are already set when the base
        // Application's onCreate runs.
        inject();
        super.onCreate();
    }

    @Override
    public final Object x0() {
        return getComponentManager().x0();
    }
}
