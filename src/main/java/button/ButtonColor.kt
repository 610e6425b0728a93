/*
 * The two color families Button maps to palette colors.
 */
package button

enum class ButtonColor {
    Mint,
    Gray
}
