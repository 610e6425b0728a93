/*
 * Turns a server description into a MaterialButton. Size and placement come from
 * linearLayoutParams, the outline and fill colours from hex strings, and the label's text, size,
 * weight and colour from the nested textView. Any field left null falls back to a fixed default,
 * and a click runs startAction with the component's action.
 */
package com.lornera.wadiz.server_driven_ui.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.annotation.Keep

import com.google.android.material.button.MaterialButton
import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent
import com.lornera.wadiz.server_driven_ui.property.ServerAction
import com.lornera.wadiz.server_driven_ui.property.ServerGravity
import com.lornera.wadiz.server_driven_ui.property.ServerMargin

import com.lornera.wadiz.server_driven_ui.R

import app.ui.ext.dpToPx

@Keep
data class ServerButtonComponent(
    // common properties
    override val type: String,
    override val action: ServerAction? = null,
    // specific properties
    val width: Int? = null,
    val height: Int? = null,
    val textView: ServerTextComponent? = null,
    val backgroundColor: String? = null,
    val strokeColor: String? = null,
    val cornerRadius: Int? = null,
    // default properties
    val margin: ServerMargin? = null,
    val gravity: ServerGravity? = null
) : ServerBaseViewComponent(type, action) {
    companion object {
        const val DEFAULT_BUTTON_COLOR = "#000000"
    }

    override fun view(context: Context, bundle: Bundle?): MaterialButton {
        return MaterialButton(context, null, R.style.Widget_Material3_Button_IconButton).apply {
            this.layoutParams = linearLayoutParams(
                context = context,
                width = this@ServerButtonComponent.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                height = this@ServerButtonComponent.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                margin = margin,
                gravity = this@ServerButtonComponent.gravity
            )
            // The 1dp stroke width is always set; its colour changes only when strokeColor is
            // given.
            strokeWidth = context.dpToPx(1)
            this@ServerButtonComponent.strokeColor?.let {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // and nothing here catches it; the same holds for the fill and text colours.
                strokeColor = ColorStateList.valueOf(Color.parseColor(it))
            }
            // The drawable supplies the shape, and the tint on the next line replaces its fill
            // colour, using DEFAULT_BUTTON_COLOR when backgroundColor is null.
            setBackgroundResource(R.drawable.shape_round_corner_4_solid_grey_100)
            backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(
                    backgroundColor ?: DEFAULT_BUTTON_COLOR
                )
            )
            ButtonStyler.style(this)

            this.text = textView?.text ?: ""
            // textSize is read in dip; a missing textView or size gives 14.
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textView?.textSize?.toFloat() ?: 14f)
            // Only the exact string "bold" changes the typeface; any other value keeps the
            // default.
            if (textView?.textStyle == "bold") {
                this.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            this.setTextColor(Color.parseColor(textView?.textColor ?: DEFAULT_BUTTON_COLOR))
            this.gravity = Gravity.CENTER
            setOnClickListener {
                startAction()
            }
        }
    }
}
