/*
 * Full-screen translucent message dialog with an OK button and an optional cancel path. The
 * constructor dims the window and binds the layout, and the setters fill in the text and image.
 * show wires the buttons and the message before displaying, so callbacks and text must be set
 * before show is called.
 */
package app.ui3

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import com.lornera.wadiz.dialog.R
import com.lornera.wadiz.dialog.databinding.DialogNewCommonBinding

class CommonDialog(_context: Context, private val message: String) : Dialog(_context, android.R.style.Theme_Translucent_NoTitleBar) {

    private var okCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null

    private lateinit var binding: DialogNewCommonBinding

    init {
        window?.let {
            val lpWindow = it.attributes
            // dimAmount runs from 0 (no dimming) to 1 (fully black), so 0.8 darkens the content
            // behind heavily.
            lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lpWindow.dimAmount = 0.8f
            it.attributes = lpWindow
        }
        setContentView(R.layout.dialog_new_common)
        binding = DialogNewCommonBinding.bind(findViewById(R.id.cl_new_dialog_container))
    }

    private fun onOkClick(v: View) {
        // Dismisses before running the callback, so the callback sees the dialog already closed.
        // If no OK callback is set, the button only dismisses.
        dismiss()
        okCallback?.invoke()
    }

    private fun onCancelClick(callback: () -> Unit, v: View) {
        dismiss()
        callback()
    }

    private fun onDialogCancelled(di: DialogInterface, callback: () -> Unit) {
        dismiss()
        callback()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    fun setCancelCallback(callback: () -> Unit) {
        cancelCallback = callback
    }

    fun setOkCallback(callback: () -> Unit) {
        okCallback = callback
    }

    fun setImage(resId: Int) {
        // The image view is made visible only once an image is set.
        binding.ivCommonNewImage.setImageResource(resId)
        binding.ivCommonNewImage.visibility = View.VISIBLE
    }

    fun setCancelText(text: String) {
        binding.btCommonNewCancel.text = text
    }

    fun setOkText(text: String) {
        binding.btCommonNewOk.text = text
    }

    /**
     * Both setTitle overloads write into the layout's title view rather than the window title.
     */
    override fun setTitle(titleId: Int) {
        binding.tvCommonNewTitle.text = context.getText(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvCommonNewTitle.text = title
    }

    override fun show() {
        binding.btCommonNewOk.setOnClickListener { v -> onOkClick(v) }
        val callback = cancelCallback
        // With a cancel callback, the cancel button, the close button and a dialog cancel such as
        // the back key all dismiss and run it. Without one, close only dismisses, and the cancel
        // button keeps whatever visibility the layout gives it.
        if (callback != null) {
            binding.btCommonNewCancel.visibility = View.VISIBLE
            val listener = View.OnClickListener { v ->
                onCancelClick(callback, v)
            }
            binding.btCommonNewCancel.setOnClickListener(listener)
            binding.btCommonNewClose.setOnClickListener(listener)
            setOnCancelListener { di ->
                onDialogCancelled(di, callback)
            }
        } else {
            binding.btCommonNewClose.setOnClickListener { v -> onCloseClick(v) }
        }
        binding.tvCommonNewMessage.text = message
        super.show()
    }
}
