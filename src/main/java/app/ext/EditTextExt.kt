/*
 * Gives an AppCompatEditText an end icon that shows only while the field is focused and non-empty,
 * and adds either clear-on-tap or a password match message. Each attach function installs a focus
 * listener and an afterTextChanged watcher, and both route into the private updateEndDrawable.
 * Focus and touch listeners replace any earlier ones on the view, while text watchers add up.
 */
package app.ext

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.lornera.wadiz.R

fun AppCompatEditText.setEndDrawable(drawable: Drawable?) {
    updateEndDrawable(drawable)
}

fun AppCompatEditText.attachClearButton(drawable: Drawable?) {
    // A null drawable removes every compound drawable and installs no listeners.
    if (drawable == null) {
        setCompoundDrawables(null, null, null, null)
        return
    }

    fun onFocusChanged(view: View, hasFocus: Boolean) {
        updateEndDrawable(drawable)
    }

    setOnFocusChangeListener(::onFocusChanged)

    // Re-evaluated after every edit, so typing the first character shows the icon and deleting the
    // last one hides it.
    addTextChangedListener(
        beforeTextChanged = { _, _, _, _ ->
        },
        onTextChanged = { _, _, _, _ ->
        },
        afterTextChanged = { _ ->
            setEndDrawable(drawable)
        }
    )

    // An ACTION_UP whose x reaches width minus compoundPaddingEnd clears the text and consumes
    // the event; other touches return false and reach the view.
    fun onTouch(view: View, event: MotionEvent): Boolean {
        if (
            event.action == MotionEvent.ACTION_UP &&
            event.x >= width - compoundPaddingEnd
        ) {
            setText(null)
            return true
        }

        return false
    }

    setOnTouchListener(::onTouch)
}

/**
 * isMismatch is captured once here and reused on every later event, so the function must be called
 * again when the comparison result changes.
 */
fun AppCompatEditText.attachPasswordToggle(
    errorBackground: Drawable,
    background: Drawable,
    focusBackground: Drawable,
    isMismatch: Boolean,
    errorTextView: AppCompatTextView,
    drawable: Drawable
) {
    fun updatePasswordHint(
        isDifferent: Boolean
    ) {
        // Non-empty and different shows the red error message on errorBackground. Non-empty and
        // matching shows the green message. Empty text clears the message. The last two cases pick
        // focusBackground or background from the current focus.
        if (text != null && text?.isNotEmpty() == true && isDifferent) {
            errorTextView.text = "비밀번호가 불일치합니다"
            errorTextView.setTextColor(ContextCompat.getColor(context, R.color.error_red))
            this.background = errorBackground
        } else if (text != null && text?.isNotEmpty() == true && !isDifferent) {
            errorTextView.text = "비밀번호가 일치합니다"
            errorTextView.setTextColor(ContextCompat.getColor(context, R.color.success_text_green))

            this.background = if (!hasFocus()) {
                background
            } else {
                focusBackground
            }
        } else {
            errorTextView.text = ""
            this.background = if (!hasFocus()) {
                background
            } else {
                focusBackground
            }
        }
    }

    // Applied at once so the message and background are right before any focus or text event
    // fires.
    updatePasswordHint(isMismatch)

    fun onFocusChanged(view: View, hasFocus: Boolean) {
        updateEndDrawable(drawable)
        updatePasswordHint(isMismatch)
    }

    setOnFocusChangeListener(::onFocusChanged)

    addTextChangedListener(
        beforeTextChanged = { _, _, _, _ ->
        },
        onTextChanged = { _, _, _, _ ->
        },
        afterTextChanged = { _ ->
            setEndDrawable(drawable)
            updatePasswordHint(isMismatch)
        }
    )
}

private fun AppCompatEditText.updateEndDrawable(drawable: Drawable?) {
    val endEdgeSmall = dpToPxInt(16)

    // Null text counts as empty. For example, a focused field holding "a" shows the icon.
    if (!hasFocus() || text?.isNotEmpty() != true) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        // Only this branch changes padding, so hiding the icon keeps the end padding at 16dp.
        setPadding(
            paddingLeft,
            paddingTop,
            endEdgeSmall,
            paddingBottom
        )
    }
}
