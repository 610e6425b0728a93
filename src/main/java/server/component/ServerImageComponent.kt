/*
 * Renders an image or Lottie animation described by server fields. createView picks one of two
 * shapes: when width is -1 (MATCH_PARENT) and a ratio is set, the animation view sits inside a
 * ConstraintLayout that takes the layout params; otherwise a bare LottieAnimationView takes them.
 * Both shapes load from lottieUrl when it is non-empty and otherwise pass imageUrl and fileName to
 * loadImage. A click runs the element's start action. equals, hashCode and toString cover every
 * field, type included.
 */
package server.component

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.c0
import app.ui.ext.dpToPx
import app.ui.ext.loadImage
import com.airbnb.lottie.LottieAnimationView
import layout.element.LayoutElement
import model.Action
import model.Gravity
import model.Margin

class ServerImageComponent protected constructor() : LayoutElement(null, null) {
    /**
     * Being lateinit, type must be set before equals, hashCode or toString is called, or reading
     * it throws.
     */
    private lateinit var type: String
    override var action: Action? = null
    var width: Int? = null
    var height: Int? = null
    var maxWidth: Int? = null
    var lottieUrl: String? = null
    var imageUrl: String? = null
    var fileName: String? = null
    var ratio: String? = null

    val margin: Margin? = null
    val gravity: Gravity? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerImageComponent) return false

        if (type != other.type) return false
        if (action != other.action) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (maxWidth != other.maxWidth) return false
        if (lottieUrl != other.lottieUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (fileName != other.fileName) return false
        if (ratio != other.ratio) return false
        if (margin != other.margin) return false
        if (gravity != other.gravity) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, with nulls counted as 0, so equal
        // instances hash alike.
        var result = type.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (maxWidth?.hashCode() ?: 0)
        result = 31 * result + (lottieUrl?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (ratio?.hashCode() ?: 0)
        result = 31 * result + (margin?.hashCode() ?: 0)
        result = 31 * result + (gravity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServerImageComponent(type=$type, action=$action, width=$width, height=$height, maxWidth=$maxWidth" +
            ", lottieUrl=$lottieUrl, imageUrl=$imageUrl, fileName=$fileName, ratio=$ratio, margin=$margin" +
            ", gravity=$gravity)"
    }

    override fun createView(context: Context, extra: Bundle?): View {
        // Both conditions are needed for the ratio path; a -1 width without a ratio goes to the
        // bare animation view with MATCH_PARENT width.
        if (width == -1 && ratio != null) {
            return createLayoutView(context)
        } else {
            return createAnimationView(context)
        }
    }

    private fun createLayoutView(context: Context): ConstraintLayout {
        val layout = ConstraintLayout(context)
        // A null size falls back to WRAP_CONTENT; on this path width is -1, so only height can
        // fall back.
        val wDp = width ?: LayoutParams.WRAP_CONTENT
        val hDp = height ?: LayoutParams.WRAP_CONTENT
        layout.layoutParams = createLayoutParams(
            context,
            wDp,
            hDp,
            margin,
            gravity
        )

        // Zero size: the constraints to the parent and the ratio decide the size.
        val params = ConstraintLayout.b(
            0,
            0
        )
        params.B = ratio
        params.h = 0
        params.k = 0
        params.q = 0
        params.s = 0
        // maxWidth is read only on this ratio path; the bare animation path ignores it.
        maxWidth?.let {
            val px = dpToPx(context, it)
            params.M = px
        }

        val animation = LottieAnimationView(context)
        animation.id = c0.k()
        animation.layoutParams = params

        // isNullOrEmpty sends an empty URL to image loading too, so lottieUrl wins over imageUrl
        // and fileName only when it has characters.
        if (!lottieUrl.isNullOrEmpty()) {
            loadAnimationFromUrl(animation, lottieUrl)
        } else {
            loadImage(animation, imageUrl, fileName)
        }

        // The listener sits on the inner animation, not the outer layout, so taps outside the
        // animation's bounds do nothing.
        animation.setOnClickListener { onLayoutClick(animation) }
        // The animation is the layout's only child.
        layout.addView(animation)
        return layout
    }

    private fun onLayoutClick(v: View) {
        runStartAction()
    }

    /**
     * Here margin and gravity go straight onto the animation's own layout params, since there is
     * no wrapper.
     */
    private fun createAnimationView(context: Context): LottieAnimationView {
        val animation = LottieAnimationView(context)
        val wDp = width ?: LayoutParams.WRAP_CONTENT
        val hDp = height ?: LayoutParams.WRAP_CONTENT
        animation.layoutParams = createLayoutParams(
            context,
            wDp,
            hDp,
            margin,
            gravity
        )
        if (!lottieUrl.isNullOrEmpty()) {
            loadAnimationFromUrl(animation, lottieUrl)
        } else {
            loadImage(animation, imageUrl, fileName)
        }
        animation.setOnClickListener { onAnimationClick(animation) }
        return animation
    }

    private fun onAnimationClick(v: View) {
        runStartAction()
    }

    private fun loadAnimationFromUrl(animationView: LottieAnimationView, url: String?) {
        // Routing failures to the empty handler below means a URL that fails to load leaves the
        // view empty.
        animationView.setFailureListener { t -> onAnimationFailure(t) }
        animationView.setAnimationFromUrl(url)
        // Loop forever.
        animationView.setRepeatCount(-1)
        animationView.v()
    }

    // Load failures are ignored.
    private fun onAnimationFailure(t: Throwable) {
    }
}
