/*
 * Contract for showing a confirm dialog; the cancel callback is optional.
 */
package talnotec

interface MessageDialogView {

    fun showDialog(
        title: String,
        message: String,
        onConfirm: () -> Unit,
        onCancel: (() -> Unit)? = null
    )
}
