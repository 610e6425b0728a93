/*
 * Wraps a Context so callers get three auth message strings from app resources without handling
 * resource IDs.
 */
package passwordconfirm

import android.content.Context
import com.lornera.wadiz.R

class AuthStrings(private val context: Context) {
    fun getMessageOne(): String   = context.getString(R.string.auth_message_one)
    fun getMessageTwo(): String   = context.getString(R.string.auth_message_two)
    fun getMessageThree(): String = context.getString(R.string.auth_message_three)
}
