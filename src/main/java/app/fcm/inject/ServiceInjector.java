package app.fcm.inject;

import com.lornera.wadiz.fcm.WadizFirebaseMessagingService;

/**
 * Implemented by the object returned from generatedComponent(); fills in the service's fields.
 */
public interface ServiceInjector {
    void injectService(WadizFirebaseMessagingService input);
}
