/*
 * Wraps a nullable list of AlarmMenu entries, so a missing list stays distinct from an empty one.
 */
package com.lornera.wadiz.network.remoteconfig

data class ActivityAlarmMenusDto(
    val activityAlarmMenus: List<AlarmMenu>?
)
