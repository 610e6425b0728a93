/*
 * Injects Hilt dependencies into a receiver the first time it gets a broadcast. onReceive calls
 * injectIfNeeded, which casts the receiver component taken from the context to
 * CancelReceiverComponent and injects this instance as a CancelContactsSyncWorkerReceiver.
 */
package app.hilt.receiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.lornera.wadiz.receiver.CancelContactsSyncWorkerReceiver;


public abstract class CancelReceiverBase extends BroadcastReceiver  {
  private volatile boolean injected = false;

  private final Object lock = new Object();

  protected void injectIfNeeded(Context context){
      if (!injected) {
        synchronized (lock) {
          if (!injected) { // Check again after acquiring the lock.
            ((CancelReceiverComponent)BroadcastReceiverComponentManager.generatedComponent(context)).inject(UnsafeCasts.<CancelContactsSyncWorkerReceiver>unsafeCast(this));
            // Set only after inject returns, so a failed injection is retried on the next
            // broadcast.
            injected = true;
          }
        }
      }
    }

  @Override
  public void onReceive( Context context,  android.content.Intent intent) {
    injectIfNeeded(context);
  }
}
