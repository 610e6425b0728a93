/*
 * Bottom sheet dialog for a funding-soon notification. On creation it reads a project number and
 * optional event data from its arguments into FundingSoonNotificationViewModel. It binds that
 * model and MobileAuthViewModel to the layout, and it opens the sheet fully expanded. The
 * "SHOW_ACCUSE_PROJECT_DIALOG" string event shows a confirmation dialog whose OK button closes the
 * sheet. Mobile auth messages are passed to onIntEvent with code 16.
 */
package app.ui3

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.MobileAuthBindingBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.view.common.mobileauth.MobileAuthViewModel
import com.lornera.wadiz.view.personal.FundingSoonNotificationViewModel

/**
 * 펀딩 예정 알림 바텀시트
 */
class FundingSoonFragment2 : BaseBindingDialog<MobileAuthBindingBase>(R.layout.dialog_funding_soon_notification_bottom_sheet) {

    private val fundingSoonViewModel by viewModels<FundingSoonNotificationViewModel>()
    private val mobileAuthViewModel by viewModels<MobileAuthViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called in onCreate, before onCreateDialog builds the dialog. The theme
        // is given as a raw resource number.
        setStyle(STYLE_NORMAL, 2132017163)

        loadEventArguments()
    }

    /**
     * With no arguments, projectId falls back to 0 and eventData to null. A bundle without the key
     * also yields 0 from getLong.
     */
    private fun loadEventArguments() {
        val projectId = arguments?.getLong("PROJECT_NUMBER_KEY") ?: 0L
        val eventData = arguments?.let {
            when {
                // On API 33 and above the typed getSerializable is used. On older releases, as?
                // turns a value of the wrong type into null instead of throwing.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    it.getSerializable("EVENT_DATA_KEY", PersonalEventData::class.java)
                else -> it.getSerializable("EVENT_DATA_KEY") as? PersonalEventData
            }
        }

        // The view model gets the event data even when it is null.
        fundingSoonViewModel.setProjectEvent(projectId, eventData)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Opens the bottom sheet fully expanded once the dialog is shown
            setOnShowListener {
                (this as? BottomSheetDialog)?.apply {
                    // The Material sheet container is looked up in the show listener because it
                    // exists only after the dialog is shown.
                    findViewById<View>(R.id.design_bottom_sheet)
                        ?.let { BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents(fundingSoonViewModel)

        binding.apply {
            // The view lifecycle owner lets data-bound LiveData stop updating when the view is
            // destroyed, even though the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            setNotificationViewModel(fundingSoonViewModel)
            setViewModel(mobileAuthViewModel)
            // Tapping this view closes the dialog through onDismissClicked.
            view12.setOnClickListener(::onDismissClicked)
        }

        mobileAuthViewModel.apply {
            messageEvent.observe(viewLifecycleOwner, ::onEventReceived)
        }
    }

    /**
     * The superclass handles the event first. Only the accuse event gets extra handling here, and
     * every other string is ignored.
     */
    override fun onStringEvent(event: String, data: Any?) {
        super.onStringEvent(event, data)
        when (event) {
            "SHOW_ACCUSE_PROJECT_DIALOG" -> {
                val title = getString(R.string.funding_soon_accuse_dialog_title)
                val message = getString(R.string.funding_soon_accuse_dialog_message)
                val positive = getString(R.string.common_ok)

                val model = DialogModel(
                    message = message,
                    title = title,
                    positiveButtonText = positive,
                    positiveCallback = this::onAccuseConfirmed,
                    type = 10
                )

                wadizDialog.get().show(model)
            }
            else -> { /* no-op */
            }
        }
    }

    /**
     * Confirming the accuse dialog closes this whole bottom sheet.
     */
    private fun onAccuseConfirmed() {
        dismiss()
    }

    /**
     * Does nothing if the dialog has not been created or has already been cleared.
     */
    private fun onDismissClicked(view: View) {
        dialog?.dismiss()
    }

    private fun onEventReceived(payload: Any) {
        // Every mobile auth message is forwarded unchanged as int event 16.
        onIntEvent(16, payload)
    }

    companion object
}
