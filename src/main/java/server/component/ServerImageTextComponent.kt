/*
 * Lays out a child image component and a child text component side by side in one horizontal
 * LinearLayout, building each child's view with the same context and extra bundle. The position
 * field decides their order. Width, height, margin and gravity apply to the row, while each child
 * sizes itself. A click on the row runs this element's start action. equals, hashCode and toString
 * cover every field, both children and type included.
 */
package server.component

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import layout.element.LayoutElement
import model.Action
import model.Gravity
import model.Margin

class ServerImageTextComponent protected constructor() : LayoutElement(null, null) {
    private lateinit var type: String
    override var action: Action? = null

    /**
     * Width and height default to WRAP_CONTENT and are passed to createLayoutParams
     * unchanged.
     */
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Both children are lateinit and are read by createView, equals, hashCode and toString, so
     * both must be set before any of these is called.
     */
    lateinit var imageView: ServerImageComponent
    lateinit var textView: ServerTextComponent
    val margin: Margin? = null
    val gravity: Gravity? = null
    var position: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerImageTextComponent) return false

        if (type != other.type) return false
        if (action != other.action) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (imageView != other.imageView) return false
        if (textView != other.textView) return false
        if (margin != other.margin) return false
        if (gravity != other.gravity) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + imageView.hashCode()
        result = 31 * result + textView.hashCode()
        result = 31 * result + (margin?.hashCode() ?: 0)
        result = 31 * result + (gravity?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServerImageTextComponent(type=$type, action=$action, width=$width, height=$height" +
            ", imageView=$imageView, textView=$textView, margin=$margin, gravity=$gravity, position=$position)"
    }

    override fun createView(context: Context, extra: Bundle?): View {
        val layout = LinearLayout(context)
        layout.layoutParams = createLayoutParams(
            context,
            width,
            height,
            margin,
            gravity
        )
        layout.orientation = LinearLayout.HORIZONTAL

        // The match is exact and case-sensitive, so "right", null or any other value puts the
        // image first and the text second.
        if (position == "RIGHT") {
            layout.addView(textView.createView(context, extra))
            layout.addView(imageView.createView(context, extra))
        } else {
            layout.addView(imageView.createView(context, extra))
            layout.addView(textView.createView(context, extra))
        }
        // Each child view sets its own click listener, so taps on a child are handled by that
        // child. Only taps on the row's remaining area reach this listener.
        layout.setOnClickListener { onRowClick(layout) }
        return layout
    }

    private fun onRowClick(v: View) {
        runStartAction()
    }
}
