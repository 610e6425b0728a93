package app.fcm.inject;

import ad.i_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.lornera.wadiz.fcm.WadizFirebaseMessagingService;

import dd.c_2;
import dd.e_2;

/**
 * Hilt base for the messaging service; injects its dependencies once in onCreate().
 */
public abstract class FcmServiceBase extends FirebaseMessagingService
    implements c_2 {

    private volatile i_2 component;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * component, and only one caller ever creates it.
     */
    public final i_2 component() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }

        return component;
    }

    protected i_2 createComponent() {
        return new i_2(this);
    }

    protected void inject() {
        // Guards against a second injection if inject() is called again.
        if (!injected) {
            injected = true;
            ((ServiceInjector) x0()).injectService((WadizFirebaseMessagingService) e_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Dependencies are set before super.onCreate() so they are ready once the service's own
        // setup runs.
        inject();
        super.onCreate();
    }

    @Override
    public final Object x0() {
        return component().x0();
    }
}
