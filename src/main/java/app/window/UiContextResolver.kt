/*
 * Walks down a context's wrapper chain and returns the first Activity or InputMethodService it
 * finds. It throws if the walk reaches a context that is not a wrapper, which includes a
 * non-wrapper input.
 */
package app.window

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService

object UiContextResolver {

    fun findUiContext(context: Context): Context {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity || ctx is InputMethodService) {
                return ctx
            }
            // A wrapper without a base context is returned as it is.
            ctx = ctx.baseContext ?: return ctx
        }
        throw IllegalArgumentException("Context $context is not a UiContext")
    }
}
