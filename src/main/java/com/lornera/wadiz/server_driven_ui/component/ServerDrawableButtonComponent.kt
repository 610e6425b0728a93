/*
 * Builds a button from server-sent data that shows an icon beside its text. ServerButtonComponent
 * builds the base button, and this code then adds the icon, the side it sits on and the click
 * handler. When imageView has an imageUrl, Glide loads the icon from that URL. Otherwise it comes
 * from a drawable resource found by fileName. The URL load finishes asynchronously, so the icon
 * may appear after the button is returned, while iconGravity and the click listener are set at
 * once.
 */
package com.lornera.wadiz.server_driven_ui.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton
import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent
import com.lornera.wadiz.server_driven_ui.property.ServerAction
import com.lornera.wadiz.server_driven_ui.property.ServerGravity
import com.lornera.wadiz.server_driven_ui.property.ServerMargin
import app.ext.dpToPx

/**
 * drawableLeft, drawableRight 버튼 ui
 */
data class ServerDrawableButtonComponent(
    override val type: String,
    override val action: ServerAction?,
    val width: Int?,
    val height: Int?,
    val imageView: ServerImageComponent?,
    val textView: ServerTextComponent?,
    val backgroundColor: String?,
    val strokeColor: String?,
    val cornerRadius: Int?,
    val position: String?,
    val margin: ServerMargin?,
    val gravity: ServerGravity?
) : ServerBaseViewComponent(type, action) {

    override fun view(context: Context, bundle: Bundle?): MaterialButton {
        // 버튼 생성
        val button = ServerButtonComponent(type, action, width, height, textView, backgroundColor, strokeColor, cornerRadius, margin, gravity)
            .view(context, bundle)

        // Any exception while setting up the icon is printed and swallowed, so the button is still
        // returned, just without an icon.
        try {
            // imageUrl 이 있으면 imageUrl 을, 없으면 drawable 리소스 이미지를 아이콘으로 설정한다.
            val imageView = imageView
            if(imageView != null && imageView.imageUrl != null) {
                // The icon is square, using imageView.width in dp (or 20 dp when null) converted
                // to px; for example, width 24 asks Glide for a 24 dp by 24 dp bitmap.
                val size = (imageView.width ?: 20).dpToPx(context)
                // Glide.with(button) ties the request to the button's lifecycle, and the bitmap
                // becomes the icon only when onResourceReady runs; a cleared or failed load leaves
                // the icon unchanged.
                Glide.with(button)
                    .asBitmap()
                    .load(imageView.imageUrl)
                    .override(size, size)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // nothing
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val bitmapDrawable = BitmapDrawable(button.resources, resource)
                            button.icon = bitmapDrawable
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // nothing
                        }
                    })
            }else{
                // 이미지 URL 이 없으면 drawable 리소스 이미지를 아이콘으로 사용한다.
                if(!imageView?.fileName.isNullOrEmpty()) {
                    // The drawable resource is looked up by name in this app's package, so
                    // fileName must be a drawable resource name without extension.
                    button.setIconResource(context.resources.getIdentifier(imageView?.fileName, "drawable", context.packageName))
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        // drawable left, rigth 판단
        button.iconGravity = if (position == "LEFT") {
            // Only the exact string LEFT puts the icon before the text; RIGHT, any other value or
            // null puts it after.
            MaterialButton.ICON_GRAVITY_TEXT_START
        } else {
            MaterialButton.ICON_GRAVITY_TEXT_END
        }

        // 클릭 이벤트
        button.setOnClickListener {
            startAction()
        }

        return button
    }
}
