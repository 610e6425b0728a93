/*
 * Answers StringProvider's three label calls with the app's string resources, read through the
 * held Context each time.
 */
package com.lornera.wadiz.view.common.mobileauth

import android.content.Context
import app.ui.StringProvider
import com.lornera.wadiz.R

/**
 * StringProvider from the app's string resources, for MobileAuthViewModel.
 */
class ResourceMobileAuthLabels(private val context: Context) : StringProvider {
    /**
     * Order matters: first is the invalid-number text, second the empty-code text, third the
     * empty-number text.
     */
    override fun getFirstLabel(): String = context.getString(R.string.mobile_auth_label_invalid_number)
    override fun getSecondLabel(): String = context.getString(R.string.mobile_auth_label_empty_code)
    override fun getThirdLabel(): String = context.getString(R.string.mobile_auth_label_empty_number)
}
