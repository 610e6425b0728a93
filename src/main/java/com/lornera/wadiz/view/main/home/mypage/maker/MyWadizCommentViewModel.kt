/*
 * Reads the project id and dialog item for the maker comment modal from saved state, and sends
 * analytics traces through the delegated UiEvents on creation and on each trackMakerEvent call.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.model.mypage.MakerEventType
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType

class MyWadizCommentViewModel(
    private val liveEventInterface: UiEvents,
    private val stateHandle: SavedStateHandle
) : ViewModel(), UiEvents by liveEventInterface {
    /**
     * Null if the key is absent, which makes labels like "null_Reply".
     */
    private val projectId: Long? = stateHandle["PROJECT_ID_KEY"]
    val buttonActionDialog: BaseMakerCardType.ButtonActionDialog? =
        stateHandle["BUTTON_ACTION_DIALOG_ITEM"]

    /**
     * Runs once per view model instance.
     */
    init {
        postTrace(
            TraceModelEvent.eventMyWadizMakerEvent(
                MakerEventType.DASHBOARD_COMMENT_MODAL,
                projectId?.toString()
            )
        )
    }

    /**
     * Joins projectId and title with an underscore, so 42 and "Reply" give "42_Reply".
     */
    fun trackMakerEvent(type: MakerEventType, title: String) {
        postTrace(
            TraceModelEvent.eventMyWadizMakerEvent(
                type,
                "${projectId}_${title}",
                true
            )
        )
    }
}
