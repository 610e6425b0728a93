/*
 * Update-inducement screen with layout fragment_update_induce. Once the view exists, it binds
 * UpdateInduceViewModel to the layout with the view lifecycle as owner, then passes the view
 * model's UI events to bindLiveEvent.
 */
package com.lornera.wadiz.view.update

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.BaseUpdateInduceBinding as UpdateInduceBinding
import com.lornera.wadiz.R

class UpdateInduceFragment : UpdateBaseFragment<UpdateInduceBinding>(R.layout.fragment_update_induce) {
    private val viewModel by viewModels<UpdateInduceViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        bindLiveEvent(viewModel)
    }
}
