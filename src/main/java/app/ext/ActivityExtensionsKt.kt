/*
 * Activity helpers for status-bar height, hiding the keyboard, opening app settings and two kinds
 * of messages. showCustomToast builds a Snackbar on the content view and strips out its built-in
 * children. It then inserts an inflated layout bound to a CustomToastModel. That layout's button
 * goes through onToastButtonClick to run the model callback and dismiss the bar. showToast builds
 * a platform Toast, optionally with an inflated custom view, and the activity-first wrapper turns
 * a null message into an empty one.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.material.snackbar.Snackbar
import com.lornera.wadiz.R
import com.lornera.wadiz.model.CustomToastModel
import app.binding.TitleInfoBinding
import app.binding.TitleToggleBinding

/**
 * Looks up the platform dimension by name at runtime. getIdentifier yields 0 when no such resource
 * exists, and the height is then 0 pixels.
 */
val Activity.statusBarHeight: Int
    get() {
        val context = applicationContext
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

/**
 * Also true when the activity is alive but has lost window focus, for example while another window
 * sits in front of it.
 */
val Activity.isActivityUnavailable: Boolean
    get() = isFinishing || isDestroyed || !hasWindowFocus()

fun Activity.hideKeyboard() {
    // When nothing has focus, the decor view still supplies a window token, so the hide request is
    // still sent.
    val focusedView = currentFocus ?: window.decorView
    ContextCompat.getSystemService(this, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(focusedView.windowToken, 0)
}

fun Activity.openAppSettings() = (this as Context).openAppSettings()

fun Activity.showCustomToast(customToastModel: CustomToastModel): Toast? {
    if (!isFinishing && !isDestroyed) {
        val view = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // A model duration of 0 maps to 2000 ms and every other value to 3500 ms. The result is
        // passed as an explicit millisecond duration.
        val duration = if (customToastModel.duration == 0) 2000 else 3500
        val snackbar = Snackbar.make(view, "", duration)
        val snackbarView = snackbar.view

        // Only a standard SnackbarLayout is restyled. It is pinned to the top at full width, with
        // 16 dp side and bottom margins and 59 dp from the top.
        if (snackbarView is Snackbar.SnackbarLayout) {
            (snackbarView.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.setMargins(
                    snackbarView.dpToPxInt(16),
                    snackbarView.dpToPxInt(59),
                    snackbarView.dpToPxInt(16),
                    snackbarView.dpToPxInt(16))
                snackbarView.layoutParams = params
            }

            // Removing the built-in message and action views, then clearing padding and
            // background, leaves the inflated layout as the only visible content.
            snackbarView.removeAllViews()

            snackbarView.setPadding(0, 0, 0, 0)
            snackbarView.setBackgroundColor(ContextCompat.getColor(snackbarView.context, android.R.color.transparent))

            val toastBinding = DataBindingUtil.inflate<TitleInfoBinding>(
                LayoutInflater.from(snackbarView.rootView.context),
                R.layout.layout_custom_snackbar,
                null,
                false)
            // True when the window is wider than 580 dp. For example, 1200 px at density 2.0 gives
            // 600 dp, so the flag is true.
            toastBinding.setVisible(
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds.width() /
                    resources.displayMetrics.density > 580)

            toastBinding.setSubtitle(customToastModel.message)
            toastBinding.setTitle(customToastModel.buttonName)
            toastBinding.textView.setOnClickListener {
                onToastButtonClick(customToastModel, snackbar, it)
            }
            snackbarView.addView(toastBinding.root)
        }

        // Shows only when the content view's context is an activity that is not yet destroyed;
        // otherwise the prepared bar is dropped.
        if (view.context is Activity && !(view.context as Activity).isDestroyed) {
            snackbar.show()
        }
    }

    return null
}

fun Activity.showToast(
    message: String,
    duration: Int = Toast.LENGTH_SHORT,
    customUi: Boolean = false,
    gravityTop: Boolean = false
): Toast? {
    var toast: Toast? = null
    // Without a base context no toast is made and null is returned.
    baseContext?.let {
        if (customUi) {
            val binding = DataBindingUtil.inflate<TitleToggleBinding>(
                LayoutInflater.from(it), R.layout.layout_custom_toast, null, false)
            binding.setSelected(
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds.width() /
                    resources.displayMetrics.density > 580)
            binding.setTitle(message)
            toast = Toast.makeText(it, message, duration)
            // The custom toast spans the full width at the top or bottom edge, while the plain
            // branch keeps the default position.
            if (gravityTop) {
                toast?.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
            } else {
                toast?.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
            }
            toast!!.view = binding.root
            toast!!.show()
        } else {
            toast = Toast.makeText(it, message, duration)
            toast!!.show()
        }
    }
    return toast
}

/**
 * Runs the model's optional callback first and then dismisses the bar. With no callback, a click
 * only dismisses.
 */
private fun onToastButtonClick(
    customToastModel: CustomToastModel,
    snackbar: Snackbar,
    view: View,
) {
    customToastModel.buttonCallback?.invoke()
    snackbar.dismiss()
}

/**
 * The extension above in the form the screens call it, with the activity first:
 * showToast(activity, message, duration, customUi, gravityTop).
 */
@JvmName("showToastOn")
fun showToast(
    activity: Activity,
    message: String?,
    duration: Int,
    customUi: Boolean,
    gravityTop: Boolean
): Toast? = activity.showToast(message.orEmpty(), duration, customUi, gravityTop)
