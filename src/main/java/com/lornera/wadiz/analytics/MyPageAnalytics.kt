/*
 * Click event for the Mywadiz screen, where only the action varies and category and name default.
 */
package com.lornera.wadiz.analytics

data class MyPageAnalytics(
    override val action: String,
    override val eventCategory: String = "Mywadiz",
    override val eventName: String = "Mywadiz_Click",
) : BaseAnalyticsImpl(eventName, eventCategory, action)
