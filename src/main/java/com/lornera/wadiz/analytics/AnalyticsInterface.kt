/*
 * Describes a sender that is bound to one event name, category and default action. sendAnalytics
 * reports a single event, and sendAnalyticsList reports a list of tags under an action.
 */
package com.lornera.wadiz.analytics

interface AnalyticsInterface {
    val eventCategory: String
    val action: String
    val eventName: String

    /**
     * Every argument is optional, so a caller can send just a label, or override the bound action
     * for one call.
     */
    fun sendAnalytics(
        label: String? = null,
        argAction: String? = null,
        value: String? = null,
    )

    /**
     * Sugar data send analytics
     */
    fun sendAnalyticsList(action: String, wadiTags: List<WadiTagModel>)
}
