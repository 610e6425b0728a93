/*
 * Wraps an optional list of multi-board banners so the home feed can show them as a carousel.
 * getComposable returns a lambda that draws HomeBannerCarousel only when both a view model and the
 * list are present, and it passes the position as the board id.
 */
package com.lornera.wadiz.model.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import com.lornera.wadiz.model.cardconverter.BaseModel
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.view.main.home.HomeViewModel
import homecard.HomeBannerCarousel

class HomeCarouselBannerModel(
    private val models: List<MultiBoardBannerModel>?
) : ModelConvertible, BaseModel, ComposableModel {
    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int
    ): @Composable () -> Unit = {
        if (viewModel != null && models != null) {
            HomeBannerCarousel(
                viewModel = viewModel as HomeViewModel,
                models = models,
                boardId = position
            )
        }
    }
}
