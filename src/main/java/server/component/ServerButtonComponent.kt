/*
 * Turns a server-described button into a MaterialButton in the icon-button style. Sizes default to
 * WRAP_CONTENT and colours are parsed from strings. Label text, size and boldness come from the
 * nested ServerTextComponent, and a click runs this component's start action.
 * ServerDrawableButtonComponent calls createView here and then adds an icon.
 */
package server.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import app.ui.ext.dpToPx
import app.ui.ext.setSelectableBackground
import com.google.android.material.button.MaterialButton
import layout.element.LayoutElement
import res.DrawableRes
import res.StyleRes
import server.model.Action
import server.model.Gravity
import server.model.Margin

data class ServerButtonComponent(
    override val type: String,
    override val action: Action.StartAction?,
    val width: Int?,
    val height: Int?,
    val textView: ServerTextComponent?,
    val backgroundColor: String?,
    val strokeColor: String?,
    val cornerRadius: Int?,
    private val margin: Margin? = null,
    private val gravity: Gravity? = null,
) : LayoutElement(
    type = type,
    action = action,
) {
    override fun createView(context: Context, data: Bundle?): MaterialButton {
        val iconButton = MaterialButton(context, null, StyleRes.Widget_Material3_Button_IconButton)

        val params = createLayoutParams(
            context,
            width = width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            height = height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )

        iconButton.layoutParams = params
        // A 1dp stroke width, converted to pixels for the device.
        iconButton.strokeWidth = context.dpToPx(1)
        // Unlike backgroundColor and textColor, strokeColor has no fallback, so a null keeps the
        // default stroke colour; otherwise it must be a string Color.parseColor accepts.
        strokeColor?.let { iconButton.strokeColor = ColorStateList.valueOf(Color.parseColor(it)) }
        // The rounded grey shape is set first, and the tint on the next line then recolours it. A
        // null backgroundColor gives black.
        iconButton.setBackgroundResource(DrawableRes.shape_round_corner_4_solid_grey_100)
        iconButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(backgroundColor ?: "#000000"))
        iconButton.setSelectableBackground()
        // With no text component, the label is empty and the size, weight and colour defaults
        // below apply.
        iconButton.text = textView?.text ?: ""
        // The size is taken in dp, not sp, so it does not follow the user's font scale. It
        // defaults to 14.
        iconButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textView?.textSize?.toFloat() ?: 14f)
        // The elvis binds tighter than ==, so only the exact string "bold" makes the text bold. A
        // null or any other value keeps the default typeface.
        if (textView?.fontStyle ?: "" == "bold") {
            iconButton.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // textColor, like backgroundColor, must be a string Color.parseColor accepts, such as
        // "#RRGGBB". Null gives black.
        iconButton.setTextColor(Color.parseColor(textView?.textColor ?: "#000000"))
        iconButton.gravity = android.view.Gravity.CENTER
        iconButton.setOnClickListener {
            handleClick(this)
        }

        return iconButton
    }

    private fun handleClick(button: ServerButtonComponent) {
        button.runStartAction()
    }

    companion object ServerButtonCompanion
}
