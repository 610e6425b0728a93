/*
 * Gives an app-widget provider one-time Hilt injection. onReceive first runs injectIfNeeded, which
 * injects this instance as a StoreMakerWidgetReceiver through StoreMakerWidgetComponent, guarded
 * by a volatile flag that is checked again under a lock.
 */
package app.hilt.receiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.lornera.wadiz.receiver.StoreMakerWidgetReceiver;


public abstract class StoreMakerWidgetProviderBase extends AppWidgetProvider {
  private volatile boolean injected = false;

  private final Object lock = new Object();

  protected void injectIfNeeded(Context context){
      if (!injected) {
        synchronized (lock) {
          if (!injected) { // Check again after acquiring the lock.
            ((StoreMakerWidgetComponent)BroadcastReceiverComponentManager.generatedComponent(context)).inject(UnsafeCasts.<StoreMakerWidgetReceiver>unsafeCast(this));
            injected = true;
          }
        }
      }
    }

  @Override
  public void onReceive( Context context,  Intent intent) {
    injectIfNeeded(context);
    // Injection runs before the AppWidgetProvider dispatch, so the callbacks it routes to already
    // see injected fields.
    super.onReceive(context, intent);
  }
}
