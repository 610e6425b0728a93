package com.lornera.wadiz.view.main.home.exhibition

import android.content.Context
import app.decoration.BoxSpacingDecoration
import app.ext.dpToPx

object ExhibitionStyles {
    /**
     * Sizes are given in dp and converted to pixels for this context's density on every call.
     */
    fun createStyle(context: Context) = BoxSpacingDecoration(
        vHorizontal = context.dpToPx(16),
        vBottom = context.dpToPx(16),

        gridHorizontal = context.dpToPx(24),

        vTop = context.dpToPx(16),

        headerHeight = context.dpToPx(73),
    )
}
