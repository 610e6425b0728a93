/*
 * Declares a host that owns a FabInterface, with shared helpers for hiding its buttons and
 * scrolling a view back to the top.
 */
package app.fab

import android.view.View
import android.webkit.WebView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

interface FabHost {
	fun hideFab(hideAll: Boolean = true)
	val fabInterface: FabInterface

	object FabHostHelper {
		/**
		 * Only when hidden is true is the animated hide also requested.
		 */
		fun applyHidden(host: FabHost, hidden: Boolean) {
			host.fabInterface.apply {
				setHidden(true)
				if (hidden) {
					setHiddenAnimated(true)
				}
			}
		}

		fun scrollToTop(host: FabHost, targetView: View) {
			// Each scrollable type needs its own call; a View of any other type is left where it
			// is.
			when (targetView) {
				is NestedScrollView -> targetView.fullScroll(View.FOCUS_UP)
				is ScrollView -> targetView.fullScroll(ScrollView.FOCUS_UP)
				is RecyclerView -> targetView.smoothScrollToPosition(0)
				is WebView -> targetView.scrollTo(0, 0)
			}
		}
	}
}
