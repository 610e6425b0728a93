/*
 * Analytics tag for the settings prompts, carried in fragment arguments as a Serializable.
 */
package app.dialog

import com.lornera.wadiz.analytics.GaTag
import java.io.Serializable

data class PushSettingTag(val title: String, val url: String, val ec: String, val el: String?) :
        GaTag(), Serializable {

    init {
        // Pushes each constructor value into GaTag and sets a label only when el is non-null.
        title(title)
        url(url)
        category(ec)
        if (el != null) {
            label(el)
        }
    }
}
