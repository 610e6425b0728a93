/*
 * Holds a fixed table of app shortcuts keyed by id, each with label and icon resources and a
 * target uri. It is reached through the single shared instance, and findShortcut looks shortcuts
 * up by id.
 */
package app.shortcut

import com.lornera.wadiz.R
import app.di2.Shortcut as AppShortcut

class ShortcutRegistry private constructor() {

    companion object {
        val instance = ShortcutRegistry()

        private val shortcuts: Map<String, AppShortcut> = mapOf(
            "alarm_settings" to AppShortcut(
                id = "alarm_settings",
                shortLabelId = R.string.shortcut_alarm_settings_label,
                longLabelId = R.string.shortcut_alarm_settings_long_label,
                iconId = R.drawable.wadiz_icon_shortcut_alert,
                uri = "/web/waccount/notificationSetting",
            ),

            "my_funding_list" to AppShortcut(
                id = "my_funding_list",
                shortLabelId = R.string.shortcut_my_funding_list_label,
                longLabelId = R.string.shortcut_my_funding_list_long_label,
                iconId = R.drawable.wadiz_icon_shortcut_only_star,
                uri = "/web/mycrowdapp/participation",
            ),

            "exhibition" to AppShortcut(
                id = "exhibition",
                shortLabelId = R.string.shortcut_exhibition_label,
                longLabelId = R.string.shortcut_exhibition_long_label,
                uri = "crowdapp://web/main/planned",
            )
        )
    }

    /**
     * Lookup is an exact key match, so any id not in the table, including one that differs only in
     * case, returns null.
     */
    fun findShortcut(shortcutId: String): AppShortcut? = shortcuts[shortcutId]
}
