package app.validation

import android.util.Patterns

/**
 * Whether free-text input is a web address (a URL, or a bare domain such as example.com): the
 * investment news link must be one, and a nickname that is one is refused.
 */
object InputValidator {
    fun isValid(input: String): Boolean = Patterns.WEB_URL.matcher(input).matches()
}
