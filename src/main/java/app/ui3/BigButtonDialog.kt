/*
 * Shows a full-screen dialog built from a DialogModel, whose bound layout supplies the text and
 * the positive and negative handlers. onCreate sizes the window, applies the model's cancelable
 * flag, binds the model and click handlers, then sets the content view. Each button dismisses the
 * dialog before running the model's matching callback, and every dismissal also runs the model's
 * dismissCallback.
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
import com.lornera.wadiz.dialog.databinding.DialogBigButtonBinding

class BigButtonDialog(activityContext: Context, private val model: DialogModel) :
        AppCompatDialog(activityContext) {
    private val context: Context = activityContext
    private lateinit var binding: DialogBigButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent background lets the layout draw its own shape over the full window.
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val params = WindowManager.LayoutParams()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        this.window?.attributes = params

        // When false, back presses and outside touches no longer close the dialog.
        setCancelable(model.cancelable)

        val inflater = LayoutInflater.from(getContext())
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_big_button,
                null,
                false
        ) as DialogBigButtonBinding
        binding.item = model
        binding.setPositive(::onPositiveClick)
        binding.setNegative(::onNegativeClick)
        binding.ivClose.setOnClickListener(::onCloseClick)
        setOnDismissListener(::onDismissed)
        setContentView(binding.root)
    }

    private fun onPositiveClick(v: View?) {
        this.dismiss()
        model.positiveCallback?.invoke()
        // Finishing happens only when the dialog was created with an Activity context; with any
        // other Context the finish flag has no effect.
        if (model.finish)
            if (context is Activity) {
                (context as Activity).finish()
            }
    }

    private fun onNegativeClick(v: View?) {
        this.dismiss()
        model.negativeCallback?.invoke()
    }

    private fun onCloseClick(v: View?) {
        dismiss()
    }

    private fun onDismissed(di: DialogInterface) {
        model.dismissCallback?.invoke()
    }
}
