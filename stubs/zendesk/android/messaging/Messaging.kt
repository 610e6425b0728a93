// Stand-in for the Zendesk messaging entry points (see zendesk/android/Zendesk.kt): the screen
// app/helpdesk opens and the options it passes at initialization.
package zendesk.android.messaging

import android.content.Context
import android.widget.Toast

class Messaging {
    /** No messaging screen exists in this build, so the user is told so. */
    fun showMessaging(context: Context) {
        Toast.makeText(context, "Help chat is not available in this build", Toast.LENGTH_SHORT).show()
    }
}

/** Colours for the messaging screen: primary and the colour drawn on it. */
class ThemeColors(val primary: Int, val onPrimary: Int)

class MessagingOptions(val themeOptions: ThemeColors? = null)
