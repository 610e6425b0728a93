/*
 * Lets lint limit annotated String values to the listed event-name constants; with SOURCE
 * retention the annotation is gone after compilation.
 */
package com.lornera.wadiz.analytics

import androidx.annotation.StringDef

/**
 * SOURCE RETENTION 정의
 * AnalyticsEventsKt.kt
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    EVENT_NAME_SCREEN_NAME,
    EVENT_NAME_CONTENTS_CLICK,
    EVENT_NAME_BANNER_CLICK,
    EVENT_NAME_BANNER_VIEW,
    EVENT_NAME_MYWADIZ_CLICK,
    EVENT_NAME_FINDSTARTUP_CLICK,
    EVENT_ONBOARDING_BUTTON_CLICK,
    EVENT_SHORTCUT_CLICK,
    EVENT_NAME_LNB_CLICK,
    EVENT_NAME_REWARD_CATEGORY_CLICK,
)
annotation class AnalyticsEvents
