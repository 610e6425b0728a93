package app.hilt.receiver;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import managers.ApplicationComponentLookup;

import com.lornera.wadiz.receiver.StoreMakerWidgetReceiver;

import support.UnsafeCasts;

public abstract class StoreMakerWidgetProviderBase extends AppWidgetProvider {
  private volatile boolean injected = false;

  private final Object lock = new Object();

  /**
   * This is the same once-per-instance double-checked injection as CancelReceiverBase. Setting the
   * volatile flag after inject makes the fields visible to later readers.
   */
  protected void injectIfNeeded(Context context){
      if (!injected) {
        synchronized (lock) {
          if (!injected) { // Check again after acquiring the lock.
            ((StoreMakerWidgetComponent)ApplicationComponentLookup.find(context)).inject(UnsafeCasts.<StoreMakerWidgetReceiver>cast(this));
            injected = true;
          }
        }
      }
    }

  @Override
  public void onReceive( Context context,  Intent intent) {
    // Injection must come before super.onReceive, which dispatches to onUpdate and the other
    // widget callbacks.
    injectIfNeeded(context);
    super.onReceive(context, intent);
  }
}
