/*
 * Single-method callback that receives the clicked View for analytics handling.
 */
package com.lornera.wadiz.analytics

import android.view.View

interface AnalyticsClickListener {
    fun onAnalyticsClick(v: View)
}
