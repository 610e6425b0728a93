/*
 * Builds a full-size web view for a fragment on first use, with the shared web settings already
 * applied.
 */
package app.garlafen

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.decoration.NestedScrollWebView
import kotlin.Lazy
import kotlin.lazy

object FragmentWebViewFactory {
    fun getFragmentWebView(fragment: Fragment): Lazy<NestedScrollWebView?> =
        lazy { createFragmentWebView(fragment) }

    private fun createFragmentWebView(fragment: Fragment): NestedScrollWebView? {
        // A detached fragment has no context, so the lazy yields null; a Lazy caches its first
        // result, so it keeps returning null afterwards.
        val context = fragment.context ?: return null
        return NestedScrollWebView(context).apply {
            applyWebSettings()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        }
    }
}
