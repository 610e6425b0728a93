/*
 * Static setters that each write one dependency straight into a field of a
 * WadizFirebaseMessagingService; no checks are made, so any value passed, null included, is
 * stored.
 */
package app.fcm.inject;

import app.inbox.InboxUnreadCountUseCase;
import app.platform.DeviceEnvironment;

import com.appsflyer.AppsFlyerLib;
import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.fcm.WadizFirebaseMessagingService;

public final class ServiceInjectors {

    public static void setAppsFlyerLib(WadizFirebaseMessagingService instance, AppsFlyerLib appsFlyer) {
        instance.appsflyer = appsFlyer;
    }

    public static void setDataManager(WadizFirebaseMessagingService instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    /**
     * setTracker fills inboxUnreadCountUseCase.
     */
    public static void setTracker(WadizFirebaseMessagingService instance, InboxUnreadCountUseCase countUseCase) {
        instance.inboxUnreadCountUseCase = countUseCase;
    }

    /**
     * setRepository stores a DeviceEnvironment into the system field.
     */
    public static void setRepository(WadizFirebaseMessagingService instance, DeviceEnvironment repository) {
        instance.system = repository;
    }
}
