/*
 * UI operations the IR upload screen exposes: pickers, preview refresh, messages, progress and
 * confirmation dialogs.
 */
package app.ir

interface IrPageView {
    fun openImagePicker()
    fun refreshPreviews()
    fun showMessage(message: String)
    fun hideProgress()
    fun openFileChooser()
    fun showConfirmDialog(title: String, message: String, okCallback: () -> Unit)
}
