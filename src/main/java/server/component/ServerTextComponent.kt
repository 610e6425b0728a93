/*
 * Builds a TextView from server fields and falls back to a default for each null one: wrap-content
 * size, empty text, black color and size 14. The fields are open, so subclasses can override them
 * with their own defaults. A click on the view runs the element's start action.
 */
package server.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import layout.element.LayoutElement
import model.Action
import model.Gravity
import model.Margin

open class ServerTextComponent protected constructor() : LayoutElement(null, null) {
    override var action: Action? = null
    open val width: Int? = null
    open val height: Int? = null
    open val text: String? = null
    open val textColor: String? = null
    open val fontStyle: String? = null
    open val textSize: Int? = null
    open val gravity: Gravity? = null
    open val lineSpacing: Int? = null
    open val margin: Margin? = null

    companion object

    override fun createView(context: Context, extra: Bundle?): TextView {
        val view = TextView(context)
        val widthDp = width ?: LayoutParams.WRAP_CONTENT
        val heightDp = height ?: LayoutParams.WRAP_CONTENT
        view.layoutParams = createLayoutParams(
            context,
            widthDp,
            heightDp,
            margin,
            gravity
        )
        view.text = text ?: ""
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; a string it cannot parse
        // throws out of createView.
        view.setTextColor(Color.parseColor(textColor ?: "#000000"))
        // Only the exact lowercase "bold" changes the typeface; any other value keeps the default.
        if (fontStyle == "bold") {
            view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // The size is in dp rather than sp, so it does not follow the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize?.toFloat() ?: 14f)
        // lineSpacing is applied only when both values are set. The difference is extra spacing in
        // dp: a lineSpacing of 20 with a textSize of 14 adds 6 dp.
        if ((lineSpacing != null) && (textSize != null)) {
            view.setLineSpacing(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    ((lineSpacing ?: 0) - (textSize ?: 0)).toFloat(),
                    context.resources.displayMetrics
                ),
                1f
            )
        }
        view.setOnClickListener { onTextClick(view) }
        return view
    }

    private fun onTextClick(v: View) {
        runStartAction()
    }
}
