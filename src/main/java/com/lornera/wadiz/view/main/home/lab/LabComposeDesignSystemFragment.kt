/*
 * Shows the design-system Compose screen inside a fragment layout and connects its view model to
 * the fragment's live events. onCreateView lets the base class inflate the binding and then fills
 * its ComposeView. onViewCreated binds the events once the view exists.
 */
package com.lornera.wadiz.view.main.home.lab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.lornera.wadiz.R
import app.binding.ComposeBaseBinding
import designsystem.DesignSystemScreen
import androidx.compose.material3.MaterialTheme

class LabComposeDesignSystemFragment :
    BaseLabComposeFragment<ComposeBaseBinding>(R.layout.fragment_compose) {

    private val viewModel: LabComposeDesignSystemViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)

        val composeView = binding.composeView
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view rather than the window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            MaterialTheme {
                DesignSystemScreen(viewModel)
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLiveEvent(viewModel)
    }
}
