/*
 * Recent-project item kinds. The ordinal of TYPE_RECENT_PROJECT is RecentProjectModel's default
 * view type.
 */
package com.lornera.wadiz.model.recent

enum class RecentProjectEnum {
    TYPE_RECENT_PROJECT,
    TYPE_RECENT_FUNDING,
    TYPE_RECENT_FUNDING_SOON,
    TYPE_RECENT_STORE,
    TYPE_RECENT_VIDEO
}
