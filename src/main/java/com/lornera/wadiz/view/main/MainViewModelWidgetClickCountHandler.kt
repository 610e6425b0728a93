/*
 * Coroutine callback that reads the widget_status query parameter from a URL and, when it is
 * present, records a widget_click trace through the view model.
 */
package com.lornera.wadiz.view.main

import android.net.Uri
import androidx.core.os.bundleOf
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import kotlinx.coroutines.CoroutineScope

private class MainViewModelWidgetClickCountHandler(
    private val url: String,
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(it: CoroutineScope) {
        try {
            val status = Uri.parse(url)
                .getQueryParameter("widget_status")

            // No trace is sent when the parameter is absent. For example, "/x?widget_status=open"
            // gives the status "open", while "/x" gives null and the block is skipped.
            status?.let {
                viewModel.setTrace(TraceModel(
                    firebaseModel = FirebaseModel(
                        eventName = "widget_click",
                        bundle = bundleOf(
                            "kind" to "StoreProjectWidget",
                            "status" to it
                        )
                    )
                ))
            }
        } catch (e: Exception) {
            // Any failure in parsing or tracing is printed and swallowed, so the calling coroutine
            // keeps running.
            e.printStackTrace()
        }
    }
}
