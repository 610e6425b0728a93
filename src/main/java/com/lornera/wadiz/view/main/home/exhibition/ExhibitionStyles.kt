/*
 * Builds a BoxSpacingDecoration whose insets are given in dp and converted to pixels for the
 * context, so spacing follows screen density.
 */
package com.lornera.wadiz.view.main.home.exhibition

import android.content.Context
import app.decoration.BoxSpacingDecoration
import app.ext.dpToPx

object ExhibitionStyles {
    fun createStyle(context: Context) = BoxSpacingDecoration(
        left = 16.dpToPx(context),
        bottom = 16.dpToPx(context),

        right = 24.dpToPx(context),

        top = 16.dpToPx(context),

        lastBottom = 73.dpToPx(context),
    )
}
