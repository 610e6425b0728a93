/*
 * Provides the Compose banner pager for the rewards main screen. originModel and position are
 * unused. The returned lambda casts viewModel to ServiceHomeView, so viewModel must be one when
 * the pager is composed.
 */
package com.lornera.wadiz.model.rewards

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import com.lornera.wadiz.model.cardconverter.BaseModel
import rewards.header.ServiceHomeView
import app.rewards.SydaTraBannerPagerForBinding

/**
 * 리워드 메인 화면 커스텀 배너
 */
class RewardsSydaTraModel : ComposableModel,BaseModel {

    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int,
    ): @Composable () -> Unit {
        return {
            SydaTraBannerPagerForBinding(viewModel= viewModel as ServiceHomeView<*>)
        }
    }
}
