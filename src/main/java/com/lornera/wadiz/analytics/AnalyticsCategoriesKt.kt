/*
 * String constants naming analytics event categories for banner, content and startup clicks, plus
 * event names for recent-project and app-update clicks and one reward category tag.
 */
@file:JvmName("AnalyticsCategoriesKt")

package com.lornera.wadiz.analytics

const val EVENT_CATEGORY_MYWADIZ = "Mywadiz"
const val EVENT_CATEGORY_BANNER_HOME = "banner_home_click"
const val EVENT_CATEGORY_BANNER_MY = "banner_my_click"
const val EVENT_CATEGORY_BANNER_INVEST = "banner_invest_click"
const val EVENT_CATEGORY_BANNER_EVENT_POPUP = "banner_event_popup_click"
const val EVENT_CATEGORY_BANNER_REWARD = "banner_reward_click"
const val EVENT_CATEGORY_CONTENTS_HOME = "contents_home_click"
const val EVENT_CATEGORY_CONTENTS_REWARD = "contents_reward_click"
const val EVENT_CATEGORY_STARTUP_FINDSTARTUP = "Findstartup"
const val EVENT_CATEGORY_STARTUP_STUDIO = "StartupStudio"
/**
 * Unlike the category constants above, these two name a single click event each.
 */
const val EVENT_RECENT_PROJECT_CLICK = "recent_project_click"
const val EVENT_APP_UPDATE = "app_update_click"
const val TAG_REWARD_CATEGORY = "Reward_Category"
