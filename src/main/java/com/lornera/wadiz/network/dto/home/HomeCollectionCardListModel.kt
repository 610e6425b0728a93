/*
 * Turns a collection card DTO into display models, one per collection, for the home list. Missing
 * copy or link text becomes an empty string. Each inner item gets click and impression trace
 * models tagged with its own index, its collection's index and the DTO group. Each collection also
 * gets banner trace models. The composable draws the cards only when handed a HomeViewModel.
 */
package com.lornera.wadiz.network.dto.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.model.home.HomeBaseModel
import com.lornera.wadiz.view.main.home.HomeViewModel
import homecard.HomeCollectionCardCompose

data class HomeCollectionCardListModel(
    val dto: CollectionCardType,
) : HomeBaseModel<CollectionCardType>(dto), ComposableModel {

    /**
     * Computed once at construction; index is the collection's position and is reused in every
     * trace model built for it.
     */
    val list = dto.collections.mapIndexed { index, collectionCard ->
        val mainCopy = collectionCard.mainCopy ?: ""
        val imageUrl = collectionCard.imageUrl
        val linkUrl = collectionCard.linkUrl ?: ""
        // apply sets the trace fields on the existing item objects and then passes on that same
        // list; a null list becomes empty.
        val models = collectionCard.models?.apply {
            forEachIndexed { collectionCardIndex, collectionCardItemType ->
                //Trace Model 설정
                collectionCardItemType.dto?.let {
                    collectionCardItemType.clickTraceModel = it.clickCollectionCardInItem(collectionCardIndex, index, dto.group)
                    collectionCardItemType.impressionTraceModel = TraceModelImpression.impressionCollectionCardInItem(it, collectionCardIndex, index, dto.group)
                }
            }
        } ?: emptyList()
        HomeCollectionCardModel(
            mainCopy,
            imageUrl,
            linkUrl,
            models,
            TraceModelClick.clickCollectionCard(collectionCard, index),
            TraceModelImpression.impressionCollectionCard(
                collectionCard,
                index
            )
        )
    }

    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int
    ): @Composable () -> Unit {
        return {
            // Any other view model, or null, renders nothing.
            when (viewModel) {
                is HomeViewModel -> {
                    HomeCollectionCardCompose(
                        viewModel = viewModel,
                        model = this
                    )
                }
            }
        }
    }
}
