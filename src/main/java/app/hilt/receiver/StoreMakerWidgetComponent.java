/*
 * Component contract that injects dependencies into a StoreMakerWidgetReceiver.
 */
package app.hilt.receiver;

import com.lornera.wadiz.receiver.StoreMakerWidgetReceiver;

// Target class: StoreMakerWidgetReceiver
public interface StoreMakerWidgetComponent {
  void inject(StoreMakerWidgetReceiver receiver);
}
