/*
 * Component contract that injects dependencies into a CancelContactsSyncWorkerReceiver instance.
 */
package app.hilt.receiver;

import com.lornera.wadiz.receiver.CancelContactsSyncWorkerReceiver;

// Target class: CancelContactsSyncWorkerReceiver
public interface CancelReceiverComponent {
  void inject(CancelContactsSyncWorkerReceiver receiver);
}
