/*
 * Adds an icon to the plain server button. It builds a ServerButtonComponent view from the same
 * fields, then sets the icon either from a remote URL through Glide or from a drawable resource
 * named by fileName. The icon is placed before or after the text, and the click is wired to this
 * component's start action.
 */
package server.component

import android.content.Context
import android.os.Bundle
import app.ui.ext.dpToPx
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import layout.element.LayoutElement
import server.model.Action
import server.model.Gravity
import server.model.Margin

data class ServerDrawableButtonComponent(
    override val type: String,
    override val action: Action.StartAction?,
    private val width: Int?,
    private val height: Int?,
    private val imageView: ServerImageComponent?,
    private val textView: ServerTextComponent?,
    private val backgroundColor: String?,
    private val strokeColor: String?,
    private val cornerRadius: Int?,
    private val position: String?,
    private val margin: Margin? = null,
    private val gravity: Gravity? = null,
) : LayoutElement(
    type = type,
    action = action,
) {
    override fun createView(context: Context, data: Bundle?): MaterialButton {

        // margin and gravity are not passed on, so the inner button gets their null defaults.
        val buttonComponent = ServerButtonComponent(
            type = type,
            action = action,
            width = width,
            height = height,
            textView = textView,
            backgroundColor = backgroundColor,
            strokeColor = strokeColor,
            cornerRadius = cornerRadius,
        ).createView(context, data)

        try {
            // When both are present, imageUrl takes priority over fileName.
            if (imageView?.imageUrl != null) {
                // The icon is loaded square: the image width in dp (20 if unset), converted to
                // pixels, is used for both sides.
                val size = context.dpToPx(imageView.width ?: 20)
                Glide.with(buttonComponent)
                    .asBitmap()
                    .load(imageView.imageUrl)
                    .override(size, size)
                    .into(ButtonIconTarget(buttonComponent))
            } else if (!imageView?.fileName.isNullOrEmpty()) {
                // getIdentifier returns 0 when no drawable in this package has that name.
                buttonComponent.setIconResource(
                    context.resources.getIdentifier(
                        imageView?.fileName,
                        "drawable",
                        context.packageName
                    )
                )
            }
        } catch (e: Exception) {
            // An exception while starting the load or resolving the resource is printed, and the
            // button is still returned as built so far.
            e.printStackTrace()
        }

        // Only the exact string "LEFT" puts the icon at the text start. Null or any other value
        // puts it at the text end.
        buttonComponent.iconGravity =
            if (position == "LEFT") MaterialButton.ICON_GRAVITY_TEXT_START else MaterialButton.ICON_GRAVITY_TEXT_END

        // This replaces the listener set inside ServerButtonComponent, so the click runs this
        // component's start action, which is the same action the inner button was given.
        buttonComponent.setOnClickListener {
            handleClick(this)
        }

        return buttonComponent
    }


    private fun handleClick(item: ServerDrawableButtonComponent) {
        item.runStartAction()
    }
}
