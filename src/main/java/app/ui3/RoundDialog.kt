/*
 * Rounded dialog driven by a DialogModel. The model supplies the bound content, whether the dialog
 * is cancelable, the positive, negative and dismiss callbacks, and whether confirming finishes the
 * activity. Everything is wired in onCreate, so the model is read when the dialog is first
 * created.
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
import com.lornera.wadiz.dialog.databinding.DialogRoundBinding

class RoundDialog(private val activityContext: Context, private val model: DialogModel) : AppCompatDialog(activityContext) {

    private lateinit var binding: DialogRoundBinding


    private fun onPositiveClick(v: View) {
        dismiss()
        model.positiveCallback?.invoke()
        // The activity is finished only when the model asks for it and the context is an Activity.
        // Otherwise confirming just dismisses.
        if (model.finish) {
            if (activityContext is Activity) {
                activityContext.finish()
            }
        }
    }

    private fun onNegativeClick(v: View) {
        dismiss()
        model.negativeCallback?.invoke()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onDismissCallback(di: DialogInterface) {
        model.dismissCallback?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent window background and match-parent size leave the layout to decide what
        // is drawn across the whole screen.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.let {
            val params = WindowManager.LayoutParams()
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        setCancelable(model.cancelable)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_round, null, false
        )
        binding.item = model
        binding.setPositive { onPositiveClick(it) }
        binding.setNegative { onNegativeClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        // Runs dismissCallback on every dismissal, including those caused by the positive,
        // negative and close buttons.
        setOnDismissListener { di -> onDismissCallback(di) }
        setContentView(binding.root)
    }
}
