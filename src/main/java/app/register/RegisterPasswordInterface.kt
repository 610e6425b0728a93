/*
 * Callbacks through which RegisterPasswordViewModel reports loading, validation errors, results
 * and finishing to its screen.
 */
package app.register

interface RegisterPasswordInterface {
    fun showLoading()
    fun hideLoading()
    fun showSuccessDialog(title: String?, resultMessage: String)
    fun showErrorToast(title: String? = null, resultMessage: String)
    fun showLengthErrorToast()
    fun showMismatchToast()
    fun showInvalidPasswordToast()
    fun finishSelf()
}
