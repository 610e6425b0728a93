package app.binding

import android.text.style.ClickableSpan
import android.view.View
import app.ui.base.UiEvents

/**
 * A link inside a text: a tap asks the screen, through [liveEvent], to open [link] titled [path].
 */
class LiveLinkSpan(
    private val liveEvent: UiEvents,
    private val link: String,
    private val path: String,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        liveEvent.openUrlWithTitle(link, path)
    }
}
