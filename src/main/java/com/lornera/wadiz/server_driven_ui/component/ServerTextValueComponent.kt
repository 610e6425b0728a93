package com.lornera.wadiz.server_driven_ui.component

import android.content.Context
import android.os.Bundle
import android.widget.TextView

import com.lornera.wadiz.server_driven_ui.property.ServerAction
import com.lornera.wadiz.server_driven_ui.property.ServerGravity
import com.lornera.wadiz.server_driven_ui.property.ServerMargin

class ServerTextValueComponent(
    override val type: String,
    override val action: ServerAction?,
    override val text: String,

    override val width: Int,
    override val height: Int,
    override val textColor: String,
    override val textStyle: String?,
    override val textSize: Int,
    override val lineHeight: Int?,
    override val margin: ServerMargin?,
    override val gravity: ServerGravity?,

    // 텍스트 매핑 ID
    val textId: String?,
) : ServerTextComponent(type, action, text, width, height, textColor, textStyle, textSize, lineHeight, margin, gravity) {

    override fun view(context: Context, bundle: Bundle?): TextView {
        val txtView = super.view(context, bundle)

        //Bundle 내부에 존재하면서 텍스트 ID 가 매핑되어 있을 시 텍스트 매핑
        val value: Int? = runCatching { bundle?.takeIf { textId != null && it.containsKey(textId) }?.getInt(textId) }.getOrNull()
        // Only a bundle that holds the text ID key leads to formatting.
        // Otherwise the raw text is kept.
        value?.let {
            // The value fills the text's format specifier. For example, "%d left" with 3 gives "3
            // left".
            txtView.text = runCatching { text.format(it) }.getOrDefault(text)
        }
        return txtView
    }
}
