/*
 * Supplies the context menu's title and subtitle as localized strings read from app resources
 * through the held Context.
 */
package com.lornera.wadiz.view.main.home.more

import android.content.Context
import com.lornera.wadiz.R

class ContextMenuTextProvider(private val context: Context): MenuTextProvider {
    override fun getTitle(): String {
        return context.getString(R.string.wadiz_context_title)
    }

    override fun getSubtitle(): String {
        return context.getString(R.string.wadiz_context_subtitle)
    }
}
