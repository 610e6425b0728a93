/*
 * An analytics event fixed to contents_click; the three-argument constructor fills the action
 * format string with extraAction.
 */
package com.lornera.wadiz.analytics

data class ContentsAnalytics(
    override val eventCategory: String,
    override val action: String,
) : BaseAnalyticsImpl("contents_click", eventCategory, action) {

    constructor(eventCategory: String, action: String, extraAction: String) : this(eventCategory, String.format(action, extraAction))

}
