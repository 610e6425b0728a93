/*
 * Holds either a URL or an activity result code with an optional Intent.
 */
package login

import android.content.Intent

sealed class Callback {
    data class SetUrlCallback(val url: String) : Callback()
    data class SetDataCallback(val resultCode: Int, val data: Intent?) : Callback()
}
