/*
 * Serializable record of one tag event, either filled directly or built from AnalyticsInfo by the
 * secondary constructor.
 */
package com.lornera.wadiz.analytics

import com.lornera.wadiz.analytics.event.wadi.WadiEvent
import com.lornera.wadiz.network.dto.vo.AnalyticsInfo
import java.io.Serializable

data class WadiModel(
    var pageUrl: String,
    var action: String? = "",
    val tagId: String? = null,
    val targetUrl: String? = null,
    val referer: String? = null,
    var tagLabel: String? = null,
    var actions: WadiEvent? = null,
    val version: Int? = null,
) : Serializable {
    /**
     * pageUrl first looks up the action in analyticsActionsWebUrlParser and otherwise calls
     * analyticsActionsWebUrlRegExParser, passing "" for a null action. action is null when the
     * name has no entry, and tagId falls back to "".
     */
    constructor(info: AnalyticsInfo) : this(
        pageUrl = analyticsActionsWebUrlParser[info.action] ?: analyticsActionsWebUrlRegExParser(info.action ?: ""),
        action = wadiActionParser[info.name],
        tagId = info.action ?: "",
        targetUrl = info.label
    )
}
