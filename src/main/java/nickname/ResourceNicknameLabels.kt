/*
 * Supplies NicknameLabels from Android string resources.
 */
package nickname

import android.content.Context
import com.lornera.wadiz.R

class ResourceNicknameLabels(private val context: Context) : NicknameLabels {

    /**
     * Each getter resolves its string through the Context on every read instead of caching it, so
     * the Context must stay valid while labels are used.
     */
    override val title: String
        get() = context.getString(R.string.nickname_change_done)

    override val positiveLabel: String
        get() = context.getString(R.string.nickname_empty_alert)

    override val negativeLabel: String
        get() = context.getString(R.string.nickname_url_alert)

    override val hint: String
        get() = context.getString(R.string.nickname_hint)
}
