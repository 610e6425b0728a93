/*
 * Maps the Compose screen's close action to a CLOSE_CLICK UI event and delegates event posting to
 * the injected UiEvents.
 */
package com.lornera.wadiz.view.recent

import app.ui.base.DisposableViewModel
import app.ui.base.UiEvents
import dagger.hilt.android.lifecycle.HiltViewModel
import app.bridge.BridgeActions
import app.events.EventHandler
import javax.inject.Inject
import app.recent.compose.MyActivitiesHeardEvent

@HiltViewModel
class MyActivitiesMainViewModel @Inject constructor(liveEvent: UiEvents)
  : DisposableViewModel(), EventHandler, UiEvents by liveEvent {

  /**
   * The handler ignores its payload and posts the same string that the fragment matches on.
   */
  override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> =
    mapOf(
      MyActivitiesHeardEvent.CLOSE_CLICK to { _: Any? -> postEmptyStringEvent("CLOSE_CLICK") }
    )
}
