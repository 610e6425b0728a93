/*
 * Fill styles that, together with ButtonColor, pick Button's container and content colors.
 */
package button

enum class ButtonVariant {
    Solid,
    Outline,
    Tint
}
