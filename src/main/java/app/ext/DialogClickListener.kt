/*
 * Dismisses the dialog first, then passes the clicked button or item index to the callback.
 */
package app.ext

import android.content.DialogInterface

class DialogClickListener(private val callback: (Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callback(which)
    }
}
