package resource

import android.content.Context
import com.lornera.wadiz.R

/**
 * Messages of the password confirmation screen, kept behind an interface so its view model holds
 * no Context.
 */
interface PasswordStringResource {
    fun passwordTooShortMessage(): String
    fun invalidPasswordMessage(): String
    /** The server did not accept the password. */
    fun passwordMismatchMessage(): String
}

class AndroidPasswordStringResource(private val context: Context) : PasswordStringResource {
    override fun passwordTooShortMessage(): String = context.getString(R.string.msg_password_too_short)
    override fun invalidPasswordMessage(): String = context.getString(R.string.signup_msg_auth_invalidfmt_pwd)
    override fun passwordMismatchMessage(): String = context.getString(R.string.msg_password_incorrect)
}
