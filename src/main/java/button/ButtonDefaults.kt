/*
 * Shared default: small, outline, mint and not circular, through constructor defaults.
 */
package button

object ButtonDefaults {
    val defaultButton: Button = Button(
        size = ButtonSize.SM,
    )
}
