/*
 * View helpers for dp/px conversion, margins, animations and snackbars, plus deferring work until
 * a view has a size. The conversions delegate to the context-level ones, and setMargins goes
 * through dpToPx, so its arguments are in dp.
 */
package app.ext

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.core.content.ContextCompat
import app.ui.ext.dpFloatToPx
import app.ui.ext.dpToPx
import app.ui.ext.pxToDp
import com.google.android.material.snackbar.Snackbar

/*
 * View 관련 확장 함수를 모아두는 파일입니다.
 * 애니메이션, dp/px 변환, 레이아웃 조작 등 UI 로직과 가장 밀접한 기능들이 포함됩니다.
 */

fun View.dpToPx(dp: Float): Int =
    context.dpFloatToPx(dp)

fun View.dpToPxInt(dp: Int): Int =
    context.dpToPx(dp)

fun <T : View> T.onHeightReady(function: (height: Int) -> Unit) {
    // A zero size is treated as not yet laid out. The callback waits for the next global layout
    // and removes its listener first, so it runs once. A view that is still 0 after layout passes
    // 0.
    if (height == 0) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(height)
            }
        })
    } else {
        function(height)
    }
}

fun <T : View> T.onWidthReady(function: (width: Int) -> Unit) {
    if (width == 0) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function(width)
            }
        })
    } else {
        function(width)
    }
}

/**
 * A null argument leaves that margin unchanged, and params that are not MarginLayoutParams make
 * this a no-op. Reassigning layoutParams requests a new layout.
 */
fun View.setMargins(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        left?.let { params.leftMargin = dpToPx(it) }
        top?.let { params.topMargin = dpToPx(it) }
        right?.let { params.rightMargin = dpToPx(it) }
        bottom?.let { params.bottomMargin = dpToPx(it) }
        layoutParams = params
    }
}

fun View.pxToDp(px: Int): Int =
    context.pxToDp(px)

fun View.animateWithResource(@AnimRes resourceId: Int) {
    val animation = AnimationUtils.loadAnimation(context, resourceId)
    startAnimation(animation)
}

fun View.showSnackbar(
    message: String,
    layoutParamsInvoke: (ViewGroup.LayoutParams.() -> Unit)? = null,
    actionButtonTitleId: Int? = null,
    actionButtonColorId: Int? = null,
    action: View.OnClickListener? = null,
) {
    try {
        // Snackbar.make throws when no suitable parent is found. That exception, like any other
        // here, is printed and nothing is shown.
        Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply {
            (view.layoutParams).apply {
                // The caller's lambda edits the snackbar view's params in place before they are
                // reassigned.
                layoutParamsInvoke?.invoke(this)
                view.layoutParams = this
            }
            // An action appears only when both a title id and a listener are given. The action
            // colour is applied independently.
            actionButtonTitleId?.let { actionButtonTitle ->
                action?.let { action ->
                    setAction(actionButtonTitle, action)
                }
            }
            actionButtonColorId?.let { color ->
                setActionTextColor(ContextCompat.getColor(this@showSnackbar.context, color))
            }
        }.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
