/*
 * Resolves the wish list's empty, retry and loading messages from string resources through the
 * given Context on each call.
 */
package app.recent

import com.lornera.wadiz.R
import android.content.Context

class WishListStrings(private val context: Context) {
    fun getEmptyMessage(): String = context.getString(R.string.recent_wishlist_empty)
    fun getRetryMessage(): String = context.getString(R.string.recent_wishlist_retry)
    fun getLoadingMessage(): String = context.getString(R.string.recent_wishlist_loading)
}
