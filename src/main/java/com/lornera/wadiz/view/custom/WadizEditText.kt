/*
 * Edit text that applies a fixed text color, hint color, 15 dip text size, padding and selector
 * background when it is built. It keeps focusability in step with the enabled state, so a disabled
 * field cannot take focus.
 */
package com.lornera.wadiz.view.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.lornera.wadiz.R

import kotlin.math.roundToInt

class WadizEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

    init {
        applyStyle()
    }

    private fun applyStyle() {
        setTextColor(ContextCompat.getColor(context, R.color.color141722))
        setHintTextColor(ContextCompat.getColor(context, R.color.color8F97A3))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        // Converts dp to pixels. At density 2.0 this gives 32 px horizontal and 24 px vertical
        // padding.
        val horizontalPadding = (16 * context.resources.displayMetrics.density).roundToInt()
        val verticalPadding = (12 * context.resources.displayMetrics.density).roundToInt()
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )

        setBackgroundResource(R.drawable.edit_text_selector)
    }

    override fun isEnabled(): Boolean {
        // Every read of the enabled state also resyncs focusability to it.
        isFocusable = super.isEnabled()
        isFocusableInTouchMode = super.isEnabled()

        return super.isEnabled()
    }

    override fun setEnabled(enabled: Boolean) {
        // A disabled field also stops being focusable by key or touch, and enabling it restores
        // both.
        super.setEnabled(enabled)
        isFocusable = enabled
        isFocusableInTouchMode = enabled
    }
}
