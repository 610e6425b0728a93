/*
 * One-time prompt asking the user to rate the app. show displays it only while no prompt date has
 * been stored. Either answer stores the current time, closes the dialog and logs an analytics
 * event, so later show calls do nothing.
 */
package app.ui3

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import app.binding.ActionRowBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.data.DataManager
import app.platform.PlayStoreLauncher

/**
 * Dialog asking the user to rate the app on the Play Store.
 */
class RateRequestDialog(
    private val activity: Activity,
    private val title: String,
    private val tracer: TracerInterface,
    private val dataManager: DataManager,
    private val playStore: PlayStoreLauncher
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    private var binding: ActionRowBinding

    init {
        window?.let {
            val lpWindow = it.attributes
            lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lpWindow.dimAmount = 0.8f
            it.attributes = lpWindow
        }
        // Not cancelable, so the user can leave only through the yes or no views, and those are
        // the paths that store the date.
        setCancelable(false)
        setContentView(R.layout.dialog_request_rate)
        binding = ActionRowBinding.bind(findViewById(R.id.layoutRateRoot))
        binding.actionText.text = title
    }

    private fun markRatePopupShown() {
        val epochTime = System.currentTimeMillis()
        dataManager.saveRateRequestPopupDate(epochTime)
        dismiss()
    }

    private fun onYesClick(v: View) {
        playStore.launch()
        markRatePopupShown()
        tracer.tracking(TraceModel(firebaseModel = FirebaseModel("popup_starrate_yes")))
    }

    private fun onNoClick(v: View) {
        markRatePopupShown()
        tracer.tracking(TraceModel(firebaseModel = FirebaseModel("popup_starrate_no")))
    }

    override fun show() {
        val timestamp = dataManager.getRateRequestPopupDate()
        // A stored value of 0 or below means the prompt has never been answered. The screen view
        // is tracked only when the dialog actually appears.
        if (timestamp <= 0L) {
            // The title and subtitle texts act as the yes and no buttons.
            binding.titleText.setOnClickListener { v -> onYesClick(v) }
            binding.subtitleText.setOnClickListener { v -> onNoClick(v) }
            tracer.screenView("/popup/review/rate", RateRequestDialog::class.java)
            super.show()
        }
    }

    companion object
}
