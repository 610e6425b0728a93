/*
 * Renders a coupon result card as a server-driven component. view wraps an inflated result layout
 * in a horizontally centred LinearLayout sized from the server's width and height. It then fills
 * the discount label from the caller's Bundle and the coupon image from imageView. The Bundle key
 * lives in the companion object, so the code that fills the Bundle and this reader use the same
 * key.
 */
package com.lornera.wadiz.server_driven_ui.component

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout

import com.lornera.wadiz.server_driven_ui.component.base.ServerBaseViewComponent
import com.lornera.wadiz.server_driven_ui.property.ServerAction
import com.lornera.wadiz.server_driven_ui.property.ServerGravity
import com.lornera.wadiz.server_driven_ui.property.ServerMargin

import com.lornera.wadiz.server_driven_ui.R

import app.ui.ext.loadImage

@Keep
class RandomCouponCompleteComponent(
    // common properties
    override val type: String,
    override val action: ServerAction? = null,
    // specific properties
    val width: Int? = null,
    val height: Int? = null,
    val imageView: ServerImageComponent? = null,
    // default properties
    val margin: ServerMargin? = null,
    val gravity: ServerGravity? = null
) : ServerBaseViewComponent(type, action) {

    /**
     * Returns the LinearLayout wrapper, not the inflated layout, so the wrapper's params are the
     * ones the surrounding container sees.
     */
    override fun view(context: Context, bundle: Bundle?): View {
        val parent = LinearLayout(context).apply {
            // A null width or height falls back to WRAP_CONTENT, so the wrapper takes the size of
            // the result layout.
            this.layoutParams = linearLayoutParams(
                context = context,
                width = this@RandomCouponCompleteComponent.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                height = this@RandomCouponCompleteComponent.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                margin = margin,
                gravity = this@RandomCouponCompleteComponent.gravity
            )
            this.gravity = Gravity.CENTER_HORIZONTAL
        }

        // Inflating against parent with attachToRoot false gives the root LayoutParams that fit a
        // LinearLayout; the view is attached by hand in addView below.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.layout_scratch_coupon_result, parent, false).apply {
                // runCatching turns any exception from reading the Bundle into null. A Bundle
                // holding 15 under the key sets the label to "15%".
                runCatching {
                    // Only a bundle that holds the discount rate sets the label. Otherwise the
                    // layout's own text stays.
                    bundle?.takeIf { it.containsKey(KEY_NEW_FRAGMENT_COUPON_DISCOUNT_RATE_RESULT) }
                        ?.getInt(KEY_NEW_FRAGMENT_COUPON_DISCOUNT_RATE_RESULT)
                }.getOrNull()?.also {
                    findViewById<TextView>(R.id.tv_coupon_discount_rate).text = "$it%"
                }
                imageView?.also {
                    // The ratio takes effect only when iv_coupon sits in a ConstraintLayout, since
                    // the cast yields null otherwise; an image component without a ratio gets
                    // "240:112".
                    findViewById<ImageView>(R.id.iv_coupon).apply {
                        loadImage(it.imageUrl, null)
                        (this.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = it.ratio ?: "240:112"
                    }
                }
            }
        parent.addView(view)
        return parent
    }

    companion object {
        const val KEY_NEW_FRAGMENT_COUPON_DISCOUNT_RATE_RESULT = "discountRate"
    }
}
