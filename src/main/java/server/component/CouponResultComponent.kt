/*
 * Builds the coupon result view: a horizontally centred LinearLayout that wraps the inflated
 * scratch-coupon-result layout. The discount rate comes from the passed Bundle, and the coupon
 * image is shown only when coupon is set. While width or height is null, that dimension falls back
 * to WRAP_CONTENT.
 */
package server.component

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ext.loadImage
import layout.element.LayoutElement
import res.IdRes
import res.LayoutRes
import server.model.Action

class CouponResultComponent protected constructor() : LayoutElement(null, null) {
    override val action: Action.StartAction? = null
    private var width: Int? = null
    private var height: Int? = null
    private var coupon: ServerImageComponent? = null

    override fun createView(context: Context, data: Bundle?): View {
        val parent = LinearLayout(context).apply {
            layoutParams = createLayoutParams(
                context,
                width = this@CouponResultComponent.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                height = this@CouponResultComponent.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            gravity = Gravity.CENTER_HORIZONTAL
        }

        // attachToRoot is false, so the parent supplies only layout params here, and the view is
        // attached by the addView call below.
        val view = LayoutInflater.from(context).inflate(LayoutRes.layout_scratch_coupon_result, parent, false)

        // getInt returns 0 for a missing key, so a Bundle without discountRate shows "0%". Only a
        // null Bundle skips the text. For example, discountRate 15 shows "15%".
        runCatching { data?.getInt("discountRate") }.getOrNull()?.let {
            view.findViewById<TextView>(IdRes.tv_coupon_discount_rate).text = "$it%"
        }

        coupon?.let { image ->
            val imageView = view.findViewById<ImageView>(IdRes.iv_coupon)
            imageView.loadImage(image.imageUrl)
            (imageView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // If the image gives no ratio, this falls back to a 240:112 width-to-height ratio.
                // The ratio is applied only when the ImageView sits in a ConstraintLayout.
                dimensionRatio = image.ratio ?: "240:112"
            }
        }

        parent.addView(view)

        return parent
    }

    companion object CouponResultCompanion
}
