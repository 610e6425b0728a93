package tooltip

/**
 * Supplies the string resource of the message a tooltip shows on an error, or null for none.
 */
interface ErrorMessageProvider {
    fun getErrorMessage(): Int?
}
