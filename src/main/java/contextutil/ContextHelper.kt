package contextutil

import android.content.Context

class ContextHelper {

    companion object {
        /**
         * No-op: calling it with any Context has no effect.
         */
        fun prepare(context: Context) {
            // Does nothing.
        }

        /**
         * Puts a small label over other apps (the lab's check of the draw-over-other-apps
         * permission, which the caller has made sure of).
         */
        fun showOverlay(context: Context?) {
            val appContext = context?.applicationContext ?: return
            val label = android.widget.TextView(appContext).apply { text = appContext.packageName }
            val params = android.view.WindowManager.LayoutParams(
                android.view.WindowManager.LayoutParams.WRAP_CONTENT,
                android.view.WindowManager.LayoutParams.WRAP_CONTENT,
                android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                android.graphics.PixelFormat.TRANSLUCENT
            )
            (appContext.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager).addView(label, params)
        }
    }
}
