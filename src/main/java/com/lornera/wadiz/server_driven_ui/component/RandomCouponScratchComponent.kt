/*
 * Builds a ScratchCouponView sized from the server's width and height, with each falling back to
 * WRAP_CONTENT when null. The Bundle is ignored here. The only behaviour attached is the
 * revealAction callback, which passes control to the component's action through startAction.
 */
package com.lornera.wadiz.server_driven_ui.component

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent
import com.lornera.wadiz.server_driven_ui.property.ServerAction
import com.lornera.wadiz.server_driven_ui.property.ServerGravity
import com.lornera.wadiz.server_driven_ui.property.ServerMargin

import com.lornera.wadiz.server_driven_ui.custom.ScratchCouponView

@Keep
class RandomCouponScratchComponent(
    // common properties
    override val type: String,
    override val action: ServerAction? = null,
    // specific properties
    val width: Int? = null,
    val height: Int? = null,
    // default properties
    val margin: ServerMargin? = null,
    val gravity: ServerGravity? = null
) : ServerBaseViewComponent(type, action) {

    override fun view(context: Context, bundle: Bundle?): View {
        return ScratchCouponView(context).apply {
            this.layoutParams = linearLayoutParams(
                context = context,
                width = this@RandomCouponScratchComponent.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                height = this@RandomCouponScratchComponent.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                margin = margin,
                gravity = this@RandomCouponScratchComponent.gravity
            )
            // Assigned as a lambda, so each time the view invokes revealAction, startAction runs
            // against this component's action.
            revealAction = {
                startAction()
            }
        }
    }
}
