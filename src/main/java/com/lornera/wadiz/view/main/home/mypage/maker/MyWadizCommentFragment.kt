/*
 * Binds a bottom-sheet layout to MyWadizCommentViewModel and its button action dialog, then
 * handles integer events: event 4 passes a TraceModel to the tracker, and event 5 opens a URL in
 * MainActivity's web view.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.DialogMakerCardBindingBase
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.view.main.MainActivity

class MyWadizCommentFragment :
    ViewBindingHiltFragment<DialogMakerCardBindingBase>(R.layout.dialog_bottom_sheet_mywadiz_comment) {

    val viewModel: MyWadizCommentViewModel by viewModels()

    override fun onIntEvent(event: Int, data: Any?) {
        when (event) {
            // tracking event
            4 -> {
                (data as? TraceModel)?.let { tracer.get().tracking(it) }
            }

            // open the given url in the main activity
            5 -> {
                // If data is null or not a String, the event is dropped.
                val url: String = data as? String ?: return
                // Under any other host activity the URL is ignored and dismiss() is not called.
                if (activity is MainActivity) {
                    (activity as MainActivity).openWebView(url, "")
                    dismiss()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents(viewModel)
        binding.setViewModel(viewModel)
        binding.setButtonActionDialog(viewModel.buttonActionDialog)
    }

    companion object
}
