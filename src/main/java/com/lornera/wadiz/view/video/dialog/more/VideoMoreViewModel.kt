/*
 * Backs the video more-options dialog. It reads a YouTube id from saved state, and the survey
 * action posts a tracing tag built from that id, then asks the delegated UiEvents to open a form
 * URL.
 */
package com.lornera.wadiz.view.video.dialog.more

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel

class VideoMoreViewModel(
    private val liveEvent: UiEvents,
    private val stateHandle: SavedStateHandle
) : ViewModel(), UiEvents by liveEvent {

    /**
     * Read once at construction. If the key is absent, it stays null and the templates below
     * render the literal text "null".
     */
    private var youtubeId: String? = stateHandle["YOUTUBE_ID_KEY"]

    fun openSurveyForm() {
        GaTag()
            .dt("\uc20f\ud3fc_\uc0c1\uc138(${youtubeId})")
            .dl("/web/video/shorts?videoId=${youtubeId}")
            .ec("\ub354\ubcf4\uae30_\ubaa8\ub2ec")
            .ea("\ud074\ub9ad")
            .el("1\ubd84\ud380\ub529 \ub3d9\uc601\uc0c1 \uc5c5\ub85c\ub4dc")
            .also { gaEvent ->
                postTrace(TraceModel(gaTag = gaEvent))
            }
        // Runs after postTrace, so the trace is posted before the open request.
        openUrl("https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link")
    }

    companion object
}
