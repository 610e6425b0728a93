/*
 * Turns text properties from the server into one TextView. Each missing value falls back to a
 * default: wrap_content size, empty text, black color and 14dp text. The properties are open so a
 * subclass can override them, reuse view(), and then adjust the TextView it returns.
 */
package com.lornera.wadiz.server_driven_ui.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent
import com.lornera.wadiz.server_driven_ui.property.ServerAction
import com.lornera.wadiz.server_driven_ui.property.ServerGravity
import com.lornera.wadiz.server_driven_ui.property.ServerMargin

open class ServerTextComponent(
    override val type: String,
    override val action: ServerAction?,
    open val text: String?,

    open val width: Int?,
    open val height: Int?,
    open val textColor: String?,
    open val textStyle: String?,
    open val textSize: Int?,
    open val lineHeight: Int?,
    open val margin: ServerMargin?,
    open val gravity: ServerGravity?,
) : ServerBaseViewComponent(type, action) {

    override fun view(context: Context, bundle: Bundle?): TextView {
        val txtView = TextView(context)

        txtView.layoutParams = linearLayoutParams(
            context,
            width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            margin,
            gravity
        )
        txtView.text = text.orEmpty()

        // The color string must be in a form Color.parseColor accepts, such as "#RRGGBB". If it is
        // not, parseColor throws, and the exception leaves view().
        txtView.setTextColor(
            Color.parseColor(
                textColor ?: DEFAULT_TEXT_COLOR
            )
        )
        // Only the exact lowercase "bold" switches to the bold default typeface. Any other value,
        // or null, leaves the TextView's own typeface.
        if (textStyle == STYLE_BOLD) {
            txtView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // The size is set in dp rather than sp, so the system font-scale setting does not change
        // it.
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize?.toFloat() ?: DEFAULT_TEXT_SIZE)

        // The extra spacing is lineHeight minus textSize, in dp like the size. For example, 20 and
        // 14 add 6dp with a multiplier of 1, and a smaller lineHeight gives negative spacing.
        if (lineHeight != null && textSize != null) {
            // applyDimension turns the dp difference into pixels by screen density. For example,
            // 6dp at density 2 becomes 12px of extra spacing.
            txtView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((lineHeight ?: 0) - (textSize ?: 0)).toFloat(), context.resources.displayMetrics), 1f)
        }

        // Each tap runs startAction from the base class, using this component's action.
        txtView.setOnClickListener {
            startAction()
        }
        return txtView
    }

    companion object {
        const val STYLE_BOLD = "bold"

        const val DEFAULT_TEXT_COLOR = "#000000"
        const val DEFAULT_TEXT_SIZE = 14f
    }
}
