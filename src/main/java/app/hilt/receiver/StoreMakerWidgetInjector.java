/*
 * Static helpers that each assign one dependency (tracer, data manager or widget repository)
 * directly to a field of a StoreMakerWidgetReceiver. They do no null checks, so whatever the
 * caller passes is stored as is.
 */
package app.hilt.receiver;

import com.lornera.wadiz.analytics.WadizTracer;
import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.local.database.repository.StoreMakerWidgetRepository;
import com.lornera.wadiz.receiver.StoreMakerWidgetReceiver;

public final class StoreMakerWidgetInjector {
  public static void injectTracer(StoreMakerWidgetReceiver receiver, WadizTracer tracer) {
    receiver.tracer = tracer;
  }

  public static void injectDataManager(StoreMakerWidgetReceiver receiver, DataManager dataManager) {
    receiver.dataManager = dataManager;
  }

  public static void injectRepository(StoreMakerWidgetReceiver receiver,
      StoreMakerWidgetRepository repository) {
    receiver.storeMakerWidgetRepository = repository;
  }
}
