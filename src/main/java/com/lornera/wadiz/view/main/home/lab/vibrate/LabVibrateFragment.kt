/*
 * Binds LabVibrateViewModel to the layout and vibrates the device when the view model posts the
 * integer event 65281, observed only while the view lifecycle lasts.
 */
package com.lornera.wadiz.view.main.home.lab.vibrate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.lornera.wadiz.R
import app.binding.LabVibrateBindingBase
import app.ui.base.EventObserver
import vibration.VibrationController

class LabVibrateFragment : LabVibrateFragmentBase<LabVibrateBindingBase>(R.layout.fragment_lab_vibrate) {

    private val viewModel: LabVibrateViewModel by viewModels()

    /**
     * Must be assigned before a vibration event arrives, since reading an unset lateinit property
     * throws.
     */
    lateinit var vibrator: VibrationController
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.getIntEvents().observe(viewLifecycleOwner, EventObserver(::handleEvent))
    }

    private fun handleEvent(event: Pair<Int, Any?>) {
        // Event codes other than 65281 are ignored.
        when (event.first) {
            // vibration request; the second value is passed to the vibrator
            65281 -> {
                vibrator.vibrate(event.second as Int)
            }
        }
    }

    companion object
}
