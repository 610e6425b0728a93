/*
 * Adapts an Android Context to ResourceProvider, so color, string and dp-to-pixel lookups work
 * without the caller holding a Context.
 */
package app.platform

import android.content.Context

import androidx.core.content.ContextCompat

import app.ui.ext.dpToPx

class AndroidResources(
    private val context: Context
) : ResourceProvider {
    override fun getColor(resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    override fun getString(resId: Int): String {
        return context.getString(resId)
    }

    override fun dpToPx(dp: Int): Int {
        return context.dpToPx(dp)
    }
}
