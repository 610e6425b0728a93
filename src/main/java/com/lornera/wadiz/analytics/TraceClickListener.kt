/*
 * Single-method callback invoked with a clicked View.
 */
package com.lornera.wadiz.analytics

import android.view.View

interface TraceClickListener {

    fun onTraceClick(v: View)
}
