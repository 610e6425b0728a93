/*
 * The object returned by Hilt's receiver component manager is cast to this interface so the
 * receiver's fields can be injected.
 */
package com.lornera.wadiz.common;

public interface ReceiverInjector {
    void inject(WadizFacebookBroadcastReceiver broadcastReceiver);
}
