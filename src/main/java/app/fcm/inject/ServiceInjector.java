package app.fcm.inject;

import com.lornera.wadiz.fcm.WadizFirebaseMessagingService;

/**
 * Implemented by the object returned from x0(); fills in the service's fields.
 */
public interface ServiceInjector {
    void injectService(WadizFirebaseMessagingService input);
}
