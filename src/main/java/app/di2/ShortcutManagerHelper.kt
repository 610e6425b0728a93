/*
 * Builds dynamic launcher shortcuts from Shortcut values and adds or removes them through the
 * system ShortcutManager, doing nothing below API 25. Each shortcut opens IntroActivity with the
 * item's action and uri. The context is fetched lazily from the application on first use.
 */
package app.di2

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.view.intro.IntroActivity
import util.singleton.SingletonHolder

class ShortcutManagerHelper {
    val context: Context get() = contextProvider.value
    private val contextProvider = lazy { WadizApplication.getAppContext() }

    fun addShortcuts(shortcutList: List<Shortcut>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcuts = ArrayList<ShortcutInfo>(shortcutList.size)
            // distinct() drops only Shortcuts that are equal in every field, so two entries
            // sharing an id but differing elsewhere both reach the builder.
            shortcutList.distinct().forEach {
                val shortcut = ShortcutInfo.Builder(context, it.id)
                    .setShortLabel(context.getString(it.shortLabelId))
                    .setLongLabel(context.getString(it.longLabelId))
                    .setIcon(Icon.createWithResource(context, it.iconId))
                    .setIntent(Intent(context, IntroActivity::class.java).apply {
                        action = it.action
                        data = Uri.parse(it.uri)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // If IntroActivity is already in the task, the activities above it are
                        // closed. The short label text also travels as the menu extra.
                        putExtra("menu", context.getString(it.shortLabelId))
                    })
                    .build()
                shortcuts.add(shortcut)
            }
            // getSystemService may return null, in which case no shortcuts are added.
            context.getSystemService(ShortcutManager::class.java)?.let {
                it.addDynamicShortcuts(shortcuts)
            }
        }
    }

    fun removeShortcuts(shortcutIds: List<String>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context.getSystemService(ShortcutManager::class.java).removeDynamicShortcuts(shortcutIds)
        }
    }

    companion object Factory : SingletonHolder<ShortcutManagerHelper, Unit>({ ShortcutManagerHelper() })
}
