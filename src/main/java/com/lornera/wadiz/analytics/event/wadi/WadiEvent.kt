/*
 * Holds one tracking event's tag fields and maps its action to a GA4 event name by prefix.
 */
package com.lornera.wadiz.analytics.event.wadi

data class WadiEvent(
    val tagid: String?,
    var action: String?,
    val tagurl: String?,
    var id: String? = null,
    val url: String?,
    var detail: Any?,
    var taglabel: String?
) {
    fun getGA4Action(action: String? = this.action): String {
        // The prefix test ignores case and treats a null action as empty: "ClickBanner" gives
        // select_item, while null or "scroll" gives an empty string.
        return if ((action ?: "").startsWith("impression", true)) {
            "view_item_list"
        } else if ((action ?: "").startsWith("click", true)) {
            "select_item"
        } else {
            ""
        }
    }
}
