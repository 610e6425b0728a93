/*
 * Links each button state to the ButtonColors entry of the same name.
 */
package ui.button

enum class ButtonState(val colors: ButtonColors) {
    Default(ButtonColors.Default),
    Pressed(ButtonColors.Pressed),
    Hover(ButtonColors.Hover),
    Error(ButtonColors.Error),
    Disable(ButtonColors.Disable),
}
