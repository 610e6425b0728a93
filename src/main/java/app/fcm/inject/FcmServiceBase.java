/*
 * Creates its ServiceComponentManager lazily with double-checked locking on a volatile field, so
 * concurrent callers share one manager, and generatedComponent delegates to it. inject casts that
 * component to ServiceInjector and passes this service cast to WadizFirebaseMessagingService, so
 * only that type may extend this class.
 */
package app.fcm.inject;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.lornera.wadiz.fcm.WadizFirebaseMessagingService;

/**
 * Hilt base for the messaging service; injects its dependencies once in onCreate().
 */
public abstract class FcmServiceBase extends FirebaseMessagingService
    implements GeneratedComponentManagerHolder {

    private volatile ServiceComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    public final ServiceComponentManager componentManager() {
        if (component == null) {
            synchronized (lock) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building another manager.
                if (component == null) {
                    component = createComponent();
                }
            }
        }

        return component;
    }

    protected ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set first so any later inject() call does nothing.
            injected = true;
            ((ServiceInjector) generatedComponent()).injectService((WadizFirebaseMessagingService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate() so fields are filled before the parent's setup
        // uses them.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
