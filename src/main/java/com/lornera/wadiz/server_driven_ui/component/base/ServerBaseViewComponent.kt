/*
 * Serves as the base for server-described view components: subclasses build a View from a Context
 * and optional Bundle, and use the layout helpers to turn server-given sizes, margins and gravity
 * into layout params. Size values of -2 and -1 stand for WRAP_CONTENT and MATCH_PARENT, and every
 * other value goes through dpToPx. Click handling takes two steps: setAction stores a callback
 * only when the component has an action, and startAction later hands that action to the stored
 * callback.
 */
package com.lornera.wadiz.server_driven_ui.component.base

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.lornera.wadiz.server_driven_ui.property.ServerAction
import com.lornera.wadiz.server_driven_ui.property.ServerGravity
import com.lornera.wadiz.server_driven_ui.property.ServerMargin
import app.ext.dpToPx

/***
 * 실제 마크업에 패치할 구성 단위 (components/)
 */
abstract class ServerBaseViewComponent(
    open val type: String,
    open val action: ServerAction?
) {

    /**
     * Set only by setAction; it stays null when action is null, so startAction then does nothing.
     */
    private var startAction: ((action: ServerAction) -> Unit)? = null

    abstract fun view(context: Context, bundle: Bundle?): View?

    fun linearLayoutParams(context: Context, width: Int, height: Int, margin: ServerMargin? = null, gravity: ServerGravity? = null): LinearLayout.LayoutParams {
        val w = getSize(context, width)
        val h = getSize(context, height)

        val params = LinearLayout.LayoutParams(w, h)
        setMargin(params, context, margin)
        setGravity(params, gravity)
        return params
    }

    fun relativeLayoutParams(context: Context, widthDP: Int, heightDP: Int): RelativeLayout.LayoutParams {
        val w = getSize(context, widthDP)
        val h = getSize(context, heightDP)

        return RelativeLayout.LayoutParams(w, h)
    }

    fun setAction(startAction: (action: ServerAction) -> Unit) {
        if (action == null) {
            return
        }
        this@ServerBaseViewComponent.startAction = startAction
    }

    fun startAction() {
        action?.let { model -> startAction?.invoke(model) }
    }

    private fun getSize(context: Context, len: Int): Int {
        // Example: -1 gives MATCH_PARENT, while 16 gives 16.dpToPx(context). Any other negative
        // value also goes through dpToPx. The two constants are inherited from
        // ViewGroup.LayoutParams, so they also suit LinearLayout params.
        return when (len) {
            -2 -> RelativeLayout.LayoutParams.WRAP_CONTENT
            -1 -> RelativeLayout.LayoutParams.MATCH_PARENT
            else -> len.dpToPx(context)
        }
    }

    private fun setMargin(params: ViewGroup.LayoutParams, context: Context, margin: ServerMargin?) {
        // A null margin leaves the params' margins untouched, and each null side becomes 0.
        margin ?: return

        if (params is LinearLayout.LayoutParams) {
            val left = margin.left?.dpToPx(context) ?: 0
            val top = margin.top?.dpToPx(context) ?: 0
            val right = margin.right?.dpToPx(context) ?: 0
            val bottom = margin.bottom?.dpToPx(context) ?: 0
            params.setMargins(left, top, right, bottom)
        } else if (params is RelativeLayout.LayoutParams) {
            val left = margin.left?.dpToPx(context) ?: 0
            val top = margin.top?.dpToPx(context) ?: 0
            val right = margin.right?.dpToPx(context) ?: 0
            val bottom = margin.bottom?.dpToPx(context) ?: 0
            params.setMargins(left, top, right, bottom)
        }
    }

    private fun setGravity(params: LinearLayout.LayoutParams, gravity: ServerGravity?) {
        gravity ?: return
        
        // The flags are ORed, so several true fields combine: top plus centerHorizontal gives TOP
        // | CENTER_HORIZONTAL. Null or false fields add nothing, and if all are false the gravity
        // is set to 0.
        var finalGravity = 0

        if (gravity.top == true) finalGravity = finalGravity or Gravity.TOP
        if (gravity.bottom == true) finalGravity = finalGravity or Gravity.BOTTOM
        if (gravity.left == true) finalGravity = finalGravity or Gravity.LEFT
        if (gravity.right == true) finalGravity = finalGravity or Gravity.RIGHT
        if (gravity.centerVertical == true) finalGravity = finalGravity or Gravity.CENTER_VERTICAL
        if (gravity.centerHorizontal == true) finalGravity = finalGravity or Gravity.CENTER_HORIZONTAL
        if (gravity.center == true) finalGravity = finalGravity or Gravity.CENTER

        params.gravity = finalGravity
    }
}
