/*
 * Presents a rounded alert dialog for a DialogModel using the alert_dialog theme, filling the
 * whole window with a transparent background so the layout's own shape shows. onCreate must finish
 * before the buttons work, since it binds the model and click handlers and sets the content view.
 * Positive and negative clicks dismiss first and then run the model's callback, and the dismiss
 * listener runs dismissCallback for every way the dialog closes.
 */
package app.ui3

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.dialog.R
import com.lornera.wadiz.dialog.databinding.DialogAlertRoundBinding

class RoundAlertDialog(activityContext: Context, private val model: DialogModel) :

        AppCompatDialog(activityContext, R.style.alert_dialog) {

    private val context: Context = activityContext
    private lateinit var binding: DialogAlertRoundBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val params = WindowManager.LayoutParams()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        // Fresh LayoutParams replace the window's existing attributes, not just width and height.
        this.window?.attributes = params

        setCancelable(model.cancelable)

        val inflater = LayoutInflater.from(getContext())
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_alert_round,
                null,
                false
        ) as DialogAlertRoundBinding
        binding.item = model
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.setPositive(::onPositiveClick)
        binding.setNegative(::onNegativeClick)
        // Registered once here, so the close icon, and back presses or outside taps when
        // cancelable, also reach dismissCallback.
        setOnDismissListener(::onDismissed)
        setContentView(binding.root)
    }

    private fun onCloseClick(v: View?) = dismiss()

    private fun onPositiveClick(v: View?) {
        this.dismiss()
        model.positiveCallback?.invoke()
        if (model.finish)
            if (context is Activity) {
                (context as Activity).finish()
            }
    }

    private fun onNegativeClick(v: View?) {
        this.dismiss()
        model.negativeCallback?.invoke()
    }

    private fun onDismissed(di: DialogInterface) {
        model.dismissCallback?.invoke()

    }
}
