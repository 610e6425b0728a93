/*
 * Wraps a QuickMenuType so the home list can render it as Compose content.
 */
package com.lornera.wadiz.network.dto.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import com.lornera.wadiz.model.home.HomeBaseModel
import com.lornera.wadiz.view.main.home.HomeViewModel
import homecard.HomeQuickMenu

data class QuickMenuCardModel(
    val dto: QuickMenuType
): HomeBaseModel<QuickMenuType>(dto), ComposableModel {
    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int
    ): @Composable () -> Unit {
        return {
            if (viewModel != null) {
                // A null viewModel renders nothing. A non-null viewModel must be a HomeViewModel,
                // or the cast fails when the composable runs. The model passes itself to
                // HomeQuickMenu.
                HomeQuickMenu(viewModel as HomeViewModel, this)
            }
        }
    }
}
