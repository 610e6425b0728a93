/*
 * Pairs a drawable resource id with the field side it sits on.
 */
package app.ui.component

import androidx.annotation.DrawableRes

data class InputTextFieldIcon(
    @DrawableRes
    val iconResId: Int,
    val iconGravity: IconGravity
) {
    enum class IconGravity {
        START,
        END;
    }
}
