/*
 * Edit text with a clear icon at its end that shows only while the field is focused and not empty,
 * and that empties the field when tapped. The view installs itself as its own touch, focus and
 * text listener. The public setOnTouchListener and setOnFocusChangeListener only store outside
 * listeners, which the built-in handlers call after or instead of their own work.
 */
package com.lornera.wadiz.view.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.lornera.wadiz.R

class WadizClearEditText(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs), TextWatcher, View.OnTouchListener, View.OnFocusChangeListener {
    /**
     * Outside listeners stored by the overridden setters. The built-in handlers delegate to them.
     */
    private var touchListener: OnTouchListener? = null
    private var focusChangeListener: OnFocusChangeListener? = null
    private var clearClickAction: (() -> Unit)? = null
    private var clearIcon: Drawable? = null

    var onClickClearButton: (() -> Unit)?
        get() = clearClickAction
        set(action) {
            clearClickAction = action
        }

    init {
        init(attrs)
    }

    private fun init(attributeSet: AttributeSet) {
        // Index 0 reads the first attribute of the ClearButton styleable. Without it the close
        // icon drawable is used, and if that is also missing, clearIcon stays null and onTouch
        // only delegates.
        context.obtainStyledAttributes(attributeSet, R.styleable.ClearButton).run {
            getDrawable(0)?.let {
                applyClearIcon(this@WadizClearEditText, it)
            } ?: run {
                ContextCompat.getDrawable(context, R.drawable.ic_close_24_dp)?.let {
                    applyClearIcon(this@WadizClearEditText, it)
                }
            }
        }
        // Starts hidden, since the field is not focused yet.
        setClearIconVisible(false)

        // Calls super, because the overridden setters below only store the listener.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)

        this.addTextChangedListener(this)
    }

    private fun applyClearIcon(view: WadizClearEditText, drawable: Drawable) {
        view.clearIcon = DrawableCompat.wrap(drawable)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, view.clearIcon, null)
    }

    private fun setClearIconVisible(visible: Boolean) {
        clearIcon?.setVisible(visible, false)
        // setCompoundDrawables reuses the bounds set in applyClearIcon, so the icon keeps its
        // intrinsic size when shown again.
        setCompoundDrawables(null, null, if (visible) clearIcon else null, null)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // A null text counts as non-empty here, so the icon shows.
            setClearIconVisible(text?.isNotEmpty() ?: true)
        } else {
            setClearIconVisible(false)
        }
        focusChangeListener?.let {
            focusChangeListener?.onFocusChange(view, hasFocus)
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text changes while unfocused leave the icon as it is.
        if (isFocused) {
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun afterTextChanged(editable: Editable) {}

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean =
        clearIcon?.let { it: Drawable ->
            val x: Int = motionEvent.x.toInt()
            // The hit zone is a strip at the right edge, as wide as the icon plus the right
            // padding. With width 400, paddingRight 16 and a 24 px icon, touches at x > 360 hit.
            // Every event there is consumed and not passed to the outside listener, and clearing
            // happens only on ACTION_UP.
            if (it.isVisible && x > width - paddingRight - it.intrinsicWidth) {
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // Setting text to null runs onTextChanged, which hides the icon while focused,
                    // before the callback runs.
                    error = null
                    text = null

                    onClickClearButton?.invoke()
                }
                true
            } else touchListener?.onTouch(view, motionEvent) ?: false
        } ?: touchListener?.onTouch(view, motionEvent) ?: false

    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        focusChangeListener = onFocusChangeListener
    }

    override fun setOnTouchListener(onTouchListener: OnTouchListener) {
        touchListener = onTouchListener
    }
}
