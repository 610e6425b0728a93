/*
 * Forwards both kinds of send to WadizAnalytics using the constructor's name, category and action;
 * subclasses such as BannerAnalytics only supply those values.
 */
package com.lornera.wadiz.analytics

abstract class BaseAnalyticsImpl(
    override val eventName: String,
    override val eventCategory: String,
    override val action: String,
) : AnalyticsInterface {

    override fun sendAnalytics(label: String?, argAction: String?, value: String?) {
        // argAction replaces the stored action only when it is non-null; for example, a null
        // argAction sends the stored action.
        WadizAnalytics.sendAnalytics(eventName, eventCategory, argAction ?: action, label, value)
    }

    override fun sendAnalyticsList(action: String, wadiTags: List<WadiTagModel>) {
        // The action parameter here shadows the action property, so the list is sent under the
        // caller's action.
        WadizAnalytics.sendAnalytics(action, wadiTags)
    }

}
