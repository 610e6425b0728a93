/*
 * Android Application base that builds the app-wide Dagger component through Hilt's
 * ApplicationComponentManager and injects the WadizApplication subclass during onCreate. inject
 * casts generatedComponent to ApplicationInjector and passes itself in; the manager's supplier
 * builds AppComponent around an ApplicationContextModule for this instance.
 */
package app.di3;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Application;

import com.lornera.wadiz.app.WadizApplication;


public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {

    /**
     * Set before injecting, so any later call to inject returns without injecting again.
     */
    private boolean injected = false;



    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
                }
            });

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication((WadizApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so a subclass whose onCreate calls super finds its fields
        // filled when that call returns.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
