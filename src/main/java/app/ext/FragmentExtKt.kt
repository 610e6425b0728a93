/*
 * Fragment helpers for child fragment insertion, toasts, dp conversion, keyboard hiding, biometric
 * prompts and opening PDFs. Several go through the fragment's activity or context and return null,
 * 0 or nothing when the fragment is detached.
 */
package app.ext

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.ui.ext.dpFloatToPx
import app.ui.ext.dpToPx
import androidx.biometric.BiometricPrompt
import com.lornera.wadiz.R
import com.lornera.wadiz.model.CustomToastModel

/**
 * Adds fragment to the nav host container only if no child fragment has tag. The transaction is
 * committed either way, and is empty when the tag already exists.
 */
fun Fragment.addFragmentIfAbsent(fragment: Fragment, tag: String) {
    with(childFragmentManager.beginTransaction()) {
        if (childFragmentManager.fragments.firstOrNull { it.tag == tag } == null) {
            add(R.id.nav_host_fragment_activity_main, fragment, tag)
        }
        commit()
    }
}

fun Fragment.showCustomToast(customToastModel: CustomToastModel): Toast? =
    activity?.showCustomToast(customToastModel)

/**
 * Returns 0 instead of failing while detached, so callers cannot tell that result from a real 0.
 */
fun Fragment.dpToPx(dp: Int): Int =
    context?.dpToPx(dp) ?: 0

fun Fragment.dpToPx(dp: Float): Int =
    context?.dpFloatToPx(dp) ?: 0

fun Fragment.hideSoftKeyboard() {
    activity?.hideKeyboard()
}

val Fragment.viewLifecycleScopeOrNull: LifecycleCoroutineScope?
    get() {
        // Returns null unless the fragment is added and visible, because reading
        // viewLifecycleOwner throws when the fragment has no view.
        val viewLifecycleOwner = if (isAdded && isVisible) viewLifecycleOwner else {
            return null
        }
        return viewLifecycleOwner.lifecycleScope
    }

fun Fragment.showBiometricPrompt(
    promptInfo: BiometricPrompt.PromptInfo,
    onSuccess: () -> Unit,
    onError: (Int) -> Unit
) {
    val biometricPrompt = BiometricPrompt(this, object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            onError(errorCode)
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            // A rejected attempt goes to onError as the fixed code 7, sharing the callback with
            // system error codes.
            onError(7)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            onSuccess()
        }
    })

    biometricPrompt.authenticate(promptInfo)
}

/**
 * Opens the url directly when a PDF app exists. Otherwise, or when that launch throws, it uses the
 * embedded web viewer. A detached fragment does nothing, and callback gets only a failure, raised
 * when the fallback also throws.
 */
fun Fragment.openPdf(url: String, callback: ((Result<String>) -> Unit)? = null) {
    // The url is encoded so that it stays a single query parameter of the viewer address.
    val googleDocsViewerUrl = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url)
    val r = runCatching {
        val context = context ?: return@runCatching
        if (context.hasPdfViewer()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), "application/pdf")
            startActivity(intent)
        } else {
            context.openPdfInChrome(googleDocsViewerUrl)
        }
    }.recoverCatching {
        // Opening in a PDF app failed, so fall back to the web viewer
        val context = context ?: return@recoverCatching
        context.openPdfInChrome(googleDocsViewerUrl)
    }
    r.onFailure {
        callback?.invoke(Result.failure(it))
    }
}

/**
 * The string [resId], or "" while the fragment is not attached to a context.
 */
fun Fragment.getStringSafely(resId: Int): String = context?.getString(resId).orEmpty()
