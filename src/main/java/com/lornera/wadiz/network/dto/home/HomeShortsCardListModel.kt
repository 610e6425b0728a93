/*
 * Wraps a shorts curation DTO as a home list entry. It exposes a title, a fixed trace model for
 * the "more" click, and a composable that draws the shorts list only for a HomeViewModel. The
 * companion builds a sample instance.
 */
package com.lornera.wadiz.network.dto.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.home.HomeBaseModel
import com.lornera.wadiz.view.main.home.HomeViewModel
import homecard.HomeShortsCardListCompose

data class HomeShortsCardListModel(
    val dto: CurationShortsCardType,
    val title: String = dto.title,
) : HomeBaseModel<CurationShortsCardType>(dto), ComposableModel {

    /**
     * Built per instance from constant tag values, independent of the DTO.
     */
    val moreClickModel = TraceModel(
        GaTag().apply {
            dt("홈")
            dl("/web/main")
            ec("홈_비디오카드_숏폼")
            ea("클릭")
            el("더보기")
        }
    )

    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int
    ): @Composable () -> Unit {
        return {
            // Other view models, or null, produce an empty composable.
            when (viewModel) {
                is HomeViewModel -> {
                    HomeShortsCardListCompose(this, viewModel)
                }
            }
        }
    }

    companion object {
        fun mock(): HomeShortsCardListModel {
            return HomeShortsCardListModel(
                dto = CurationShortsCardType("", 0, "타이틀")
            )
        }
    }
}
