/*
 * JvmName fixes the Java facade class name, so Java callers reach these constants through
 * AnalyticsEventsKt.
 */
@file:JvmName("AnalyticsEventsKt")

package com.lornera.wadiz.analytics

/**
 * Event names are sent as event names; the ACTION_ values below are four-digit action codes.
 */
const val EVENT_NAME_SCREEN_NAME = "screen_view"
const val EVENT_NAME_CONTENTS_CLICK = "contents_click"
const val EVENT_NAME_BANNER_CLICK = "banner_click"
const val EVENT_NAME_BANNER_VIEW = "banner_view"
const val EVENT_NAME_MYWADIZ_CLICK = "Mywadiz_Click"
const val EVENT_NAME_FINDSTARTUP_CLICK = "Findstartup_Click"
const val EVENT_ONBOARDING_BUTTON_CLICK = "onboarding_button_click"
const val EVENT_SHORTCUT_CLICK = "shortcut_click"
const val EVENT_NAME_GNB_CLICK = "gnb_click"
const val EVENT_NAME_LNB_CLICK = "lnb_click"
const val EVENT_NAME_REWARD_CATEGORY_CLICK = "reward_category_click"

const val EVENT_PARAM_START_NAVIGATION = "Navigation_검색창"

const val ACTION_MULTI_TAG = "0000"
const val ACTION_TAG_CLICK = "2020"
const val ACTION_TAG_VIEW = "2010"

const val ACTION_INVALID_MOVE_TO_LOGIN = "INVALID_MOVE_TO_LOGIN"

const val EVENT_TYPE_VALUE_KEYBOARD_TYPING = "직접입력"
const val EVENT_TYPE_VALUE_RECENT = "최근"

/**
 * Maps the click-type event names to ACTION_TAG_CLICK and banner_view to ACTION_TAG_VIEW. A name
 * with no entry, such as screen_view, looks up as null.
 */
val wadiActionParser = mapOf(
    EVENT_NAME_BANNER_CLICK to ACTION_TAG_CLICK,
    EVENT_NAME_CONTENTS_CLICK to ACTION_TAG_CLICK,
    EVENT_NAME_FINDSTARTUP_CLICK to ACTION_TAG_CLICK,
    EVENT_NAME_BANNER_VIEW to ACTION_TAG_VIEW,
)
