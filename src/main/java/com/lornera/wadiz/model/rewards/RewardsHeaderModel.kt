/*
 * Provides the Compose header for a service home screen, chosen by serviceType. getComposable
 * ignores originModel and position. The returned lambda casts viewModel to ServiceHomeView, so it
 * must be one when composed.
 */
package com.lornera.wadiz.model.rewards

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import com.lornera.wadiz.model.cardconverter.BaseModel
import rewards.header.ServiceHomeHeader
import rewards.header.ServiceHomeView

data class RewardsHeaderModel(val serviceType: ServiceType) : ComposableModel ,BaseModel {

    override fun <T> getComposable(originModel: T, viewModel: ViewModel?, position: Int): @Composable () -> Unit {
        return {
            ServiceHomeHeader(viewModel = viewModel as ServiceHomeView<*>, serviceType = serviceType)
        }
    }
}
