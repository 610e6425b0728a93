/*
 * Base for server-driven layout elements: each subclass builds its own view, can request
 * LinearLayout params sized from dp values, and may carry an action that a registered callback
 * fires on demand. The callback is stored only when an action already exists, so setStartAction
 * must be called after the action is in place.
 */
package layout.element

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import app.ui.ext.dpToPx
import layout.model.Action
import layout.model.Gravity
import layout.model.Margin

abstract class LayoutElement(
    private val type: String,
    private val action: Action?
){
    private var startAction: ((action: Action) -> Unit)? = null
    abstract fun createView(context: Context, savedInstanceState: Bundle?): View

    /**
     * The two layout constants pass through unchanged; any other value, such as 16, is treated as
     * dp and converted to pixels.
     */
    private fun resolveDimension(context: Context, dimension: Int): Int {
        return when (dimension) {
            MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
            WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
            else -> dpToPx(context, dimension)
        }
    }

    private fun applyMargin(params: ViewGroup.LayoutParams, context: Context, margin: Margin?) {
        // 현재는 아무 것도 적용하지 않음
    }
    private fun applyServerGravity(params: LinearLayout.LayoutParams, serverGravity: Gravity?) {
        // 현재는 아무 것도 적용하지 않음
    }
    fun linearLayoutParams(
        context: Context,
        widthDP: Int,
        heightDP: Int,
        margin: Margin? = null,
        gravity: Gravity? = null
    ): LinearLayout.LayoutParams {

        val width = resolveDimension(context, widthDP)
        val height = resolveDimension(context, heightDP)
        return LinearLayout.LayoutParams(width, height).apply {

            applyMargin(this,context,margin)
            applyServerGravity(this, gravity)
        }
    }


    open fun getAction(): Action? = action

    /**
     * Checks getAction, which subclasses may override, rather than the constructor field, so an
     * overriding subclass decides whether the callback is kept.
     */
    fun setStartAction(startAction: (action: Action) -> Unit) {
        if(getAction() == null) {
            return
        }
        this.startAction = startAction
    }
    /**
     * Does nothing if there is no action or no callback was stored.
     */
    fun runStartAction() {
        getAction()?.run {
            startAction?.invoke(this)
        }
    }
}
