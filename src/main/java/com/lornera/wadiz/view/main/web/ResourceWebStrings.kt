/*
 * Implements WebStrings by reading Android string resources through the given Context. Each getter
 * and function calls getString on every access, with nothing cached.
 */
package com.lornera.wadiz.view.main.web

import android.content.Context
import com.lornera.wadiz.R

class ResourceWebStrings(private val context: Context) : WebStrings {
    /**
     * These are computed getters, so every read is a new resource lookup.
     */
    override val titleText: String get() = context.getString(R.string.common_text_notice)
    override val confirmText: String get() = context.getString(R.string.common_action_confirm)
    override val cancelText: String get() = context.getString(R.string.common_action_cancel)
    override val closeText: String get() = context.getString(R.string.common_action_close)
    override val retryText: String get() = context.getString(R.string.common_action_retry)
    override fun shareSuccess(): String = context.getString(R.string.web_share_success)
    override fun shareCanceled(): String = context.getString(R.string.web_share_canceled)
    override fun shareFailed(): String = context.getString(R.string.web_share_failed)
    override fun shareButtonTitle(): String = context.getString(R.string.action_share)
    override fun errorMessage(): String = context.getString(R.string.web_error_message)
}
