/*
 * Window helpers for dialogs. One adjusts a bottom sheet's views and background dim on newer
 * platforms, and the other paints a dialog window white only below a full display height.
 */
package app.ext

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.applyEdgeToEdge() {
    // Runs only on API 27 and above, only while the fragment has a context, and only if the dialog
    // contains the view with the first id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        context?.let { context ->
            dialog?.findViewById<View>(2131362355)?.apply {
                fitsSystemWindows = true
                dialog?.findViewById<View>(2131363273)
                    ?.setBackgroundColor(ContextCompat.getColor(context, 2131099771))
                dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }
}

fun setTransparentDialogBackground(dialog: Dialog) {
    dialog.window?.let { window ->
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        // The first layer sets no colour and draws nothing. The white layer is inset from the top
        // by the display height, so with heightPixels 2000 the white starts 2000 px down.
        val fullTransparent =
            GradientDrawable()
        val transparentDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
        }
        val drawables = arrayOf(fullTransparent, transparentDrawable)
        val layerDrawable = LayerDrawable(drawables)
        layerDrawable.setLayerInsetTop(1, metrics.heightPixels)
        window.setBackgroundDrawable(layerDrawable)
    }
}
