/*
 * Dimmed, full-screen loading indicator tied to an activity. show and dismiss do nothing once that
 * activity is finishing or destroyed, so no window operations run against an activity that is
 * going away.
 */
package app.ui3

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import com.lornera.wadiz.dialog.R

class LoadingDialog(private val activity: Activity) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    private fun isActivityDestroyed(): Boolean {
        return activity.isFinishing || activity.isDestroyed
    }

    override fun dismiss() {
        if (isActivityDestroyed()) {
            return
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let {
            // A fresh LayoutParams replaces the window's attributes, carrying only the dim flag
            // and a 0.8 dim amount.
            val lpWindow = WindowManager.LayoutParams()
            lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lpWindow.dimAmount = 0.8f
            it.attributes = lpWindow
        }
        setContentView(R.layout.dialog_loading)
    }

    override fun show() {
        if (isActivityDestroyed()) {
            return
        }
        super.show()
    }
}
