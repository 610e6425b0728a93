/*
 * Builds one horizontal LinearLayout row that holds an image child and a text child. Each child
 * comes from its own component's view(), called with the same context and bundle. The row's size,
 * margin and gravity go through linearLayoutParams from the base class. A click on the row runs
 * startAction.
 */
package com.lornera.wadiz.server_driven_ui.component

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent
import com.lornera.wadiz.server_driven_ui.property.ServerAction
import com.lornera.wadiz.server_driven_ui.property.ServerGravity
import com.lornera.wadiz.server_driven_ui.property.ServerMargin

data class ServerImageTextComponent(
    override val type: String,
    override val action: ServerAction?,

    val width: Int,
    val height: Int,
    val imageView: ServerImageComponent,
    val textView: ServerTextComponent,
    val margin: ServerMargin?,
    val gravity: ServerGravity?,
    val position: String?
) : ServerBaseViewComponent(type, action) {

    override fun view(context: Context, bundle: Bundle?): View {
        val layout = LinearLayout(context)
        layout.layoutParams = linearLayoutParams(context, width, height, margin, gravity)
        layout.orientation = LinearLayout.HORIZONTAL
        // Only the exact string "RIGHT" puts the text first, with the image on its right. Null or
        // any other value, including "right", keeps the image first.
        if (position == "RIGHT") {
            layout.addView(textView.view(context, bundle))
            layout.addView(imageView.view(context, bundle))
        } else {
            layout.addView(imageView.view(context, bundle))
            layout.addView(textView.view(context, bundle))
        }
        // ServerTextComponent sets its own click listener, so a tap on the text child is handled
        // by that child. This listener gets taps on the rest of the row.
        layout.setOnClickListener {
            startAction()
        }

        return layout
    }
}
