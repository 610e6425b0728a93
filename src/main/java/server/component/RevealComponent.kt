/*
 * Creates a ScratchCouponView sized from width and height, using WRAP_CONTENT for either one while
 * it is null. When the view reports a reveal, it runs this component's start action.
 */
package server.component

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lornera.wadiz.server_driven_ui.custom.ScratchCouponView
import layout.element.LayoutElement
import server.model.Action

class RevealComponent protected constructor() : LayoutElement(null, null) {
    override val action: Action.StartAction? = null
    private var width: Int? = null
    private var height: Int? = null

    override fun createView(context: Context, data: Bundle?): View {
        return ScratchCouponView(context).apply {
            layoutParams = createLayoutParams(
                context,
                width = this@RevealComponent.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                height = this@RevealComponent.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setRevealAction {
                // The this@RevealComponent label is needed because inside apply the receiver is
                // the view, so this must name the component.
                this@RevealComponent.runStartAction()
            }
        }
    }
}
