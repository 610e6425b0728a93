/*
 * Shows a request's requester, its message and any existing reply. Depending on shouldWriteReply,
 * the request is either displayed read-only or the manager can write a reply. In edit mode, a text
 * watcher keeps a length counter and the clear button in step with the input. Submit packages the
 * request number, status, reply text and checkbox state into an IrManageReplyModel for the
 * listener set with setOnSubmitListener. The action label reads approval when the status matches
 * REQ_TYPE_APPROVE's status and hold for any other status.
 */
package app.ui3

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import app.binding.FormEditBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.model.startup.IrManageReplyModel
import app.ir.request.IrRequestContent
import app.ir.request.RequestType

/**
 * Dialog for manager to reply to an incoming request (승인/보류).
 */
class IrReplyDialog(_context: Context, private val irContent: IrRequestContent)
    : Dialog(_context, android.R.style.Theme_Translucent_NoTitleBar) {

    private lateinit var binding: FormEditBinding
    /**
     * Stays null until setOnSubmitListener is called. With no listener, a valid submit only
     * dismisses the dialog.
     */
    private var onSubmit: ((IrManageReplyModel) -> Unit)? = null

    init {
        setCancelable(true)
        setContentView(R.layout.dialog_edit_form)
        binding = FormEditBinding.bind(findViewById(R.id.layoutRoot))
    }

    fun setOnSubmitListener(listener: (IrManageReplyModel) -> Unit) {
        onSubmit = listener
    }

    private fun onSubmitClick(v: View) {
        val replyMessage = binding.messageInput.text.toString()
        // An empty reply keeps the dialog open and shows a short toast instead. Text made only of
        // whitespace counts as non-empty and passes.
        if (replyMessage.isEmpty()) {
            Toast.makeText(context, "(임시) 메시지를 입력하세요", Toast.LENGTH_SHORT).show()
            return
        }
        dismiss()

        if (onSubmit != null) {
            // The model passes the request's current status through unchanged, together with the
            // reply text and whether the checkbox is ticked.
            val model = IrManageReplyModel(
                irContent.reqNo,
                irContent.status,
                replyMessage,
                binding.defaultMessageCheckBox.isChecked
            )
            onSubmit?.invoke(model)
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    override fun show() {
        binding.requesterText.text = irContent.requester
        binding.contentText.text = irContent.message
        binding.messageInput.setText(irContent.replyMessage)
        binding.defaultMessageCheckBox.text = irContent.setDefaultMessage

        // Read-only mode hides submit, clear and the checkbox and disables the input. Apart from
        // the back key, only the cancel button closes the dialog.
        if (!irContent.shouldWriteReply) {
            // Read-only display
            binding.defaultMessageCheckBox.visibility = View.GONE
            binding.submitButton.visibility = View.GONE
            binding.clearButton.visibility = View.GONE
            binding.messageInput.isEnabled = false
            val action = if (RequestType.REQ_TYPE_APPROVE.status == irContent.status) {
                context.getString(R.string.approval)
            } else {
                context.getString(R.string.hold)
            }
            binding.actionText.text = action
        } else {
            // Editable reply
            binding.defaultMessageCheckBox.visibility = View.VISIBLE
            binding.submitButton.visibility = View.VISIBLE
            binding.clearButton.visibility = View.GONE
            binding.messageInput.isEnabled = true
            val action = if (RequestType.REQ_TYPE_APPROVE.status == irContent.status) {
                context.getString(R.string.approval)
            } else {
                context.getString(R.string.hold)
            }
            binding.actionText.text = action

            binding.messageInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(editable: Editable?) {
                    val text = editable.toString()
                    // The format string receives the current length as text. For example, a
                    // 12-character reply passes "12".
                    binding.lengthCounter.text = String.format(
                        context.getString(R.string.usable_message_length),
                        text.length.toString()
                    )
                    // The clear button is shown only while there is text to clear.
                    if (text.isNotEmpty()) {
                        binding.clearButton.visibility = View.VISIBLE
                    } else {
                        binding.clearButton.visibility = View.GONE
                    }
                }
            })
            binding.submitButton.setOnClickListener { v -> onSubmitClick(v) }
        }
        binding.cancelButton.setOnClickListener { v -> onCancelClick(v) }

        super.show()
    }
}
