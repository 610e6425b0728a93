/*
 * Static helpers that assign providers to a receiver's braze and trace fields. Because Provider
 * objects are stored rather than instances, the receiver obtains each dependency through get when
 * it needs one.
 */
package app.hilt.receiver;

import javax.inject.Provider;

import com.lornera.wadiz.analytics.BrazeInterface;
import com.lornera.wadiz.analytics.TracerInterface;
import com.lornera.wadiz.receiver.CancelContactsSyncWorkerReceiver;

public final class CancelReceiverInjector {
  public static void injectBrazeProvider(CancelContactsSyncWorkerReceiver receiver, Provider<BrazeInterface> brazeProvider) {
    receiver.braze = brazeProvider;
  }

  public static void injectTracerProvider(CancelContactsSyncWorkerReceiver receiver,
      Provider<TracerInterface> tracerProvider) {
    receiver.trace = tracerProvider;
  }
}
