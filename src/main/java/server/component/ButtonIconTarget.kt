/*
 * Receives the bitmap from the Glide load started by ServerDrawableButtonComponent and sets it as
 * the button's icon, wrapped in a BitmapDrawable built from the button's resources. The
 * placeholder and error callbacks leave the icon unchanged.
 */
package server.component

import Z3.d_2
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.google.android.material.button.MaterialButton

class ButtonIconTarget(
    private val button: MaterialButton
) : d_2<Bitmap>() {

    override fun d(
        resource: Bitmap,
        transition: a4.d_2<in Bitmap>?
    ) {
        button.icon = BitmapDrawable(button.resources, resource)
    }

    override fun h(placeholder: Drawable?) {
    }

    override fun k(errorDrawable: Drawable?) {
    }
}
