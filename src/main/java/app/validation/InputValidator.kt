package app.validation

/**
 * Free-text input counts as valid once it holds something other than whitespace.
 */
object InputValidator {
    fun isValid(input: String): Boolean = input.isNotBlank()
}
