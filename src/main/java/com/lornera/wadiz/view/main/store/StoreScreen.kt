package com.lornera.wadiz.view.main.store

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import belvenor.StoreCommonCardView
import com.lornera.wadiz.model.card.StoreCommonCardModel
import com.lornera.wadiz.model.rewards.StoreFilterOrder
import kotlinx.coroutines.flow.collectLatest
import rewards.header.StoreFilterOption

/**
 * The store tab's content: the sort and today-shipping header over the store's paged product
 * cards, with the skeleton while the first page loads and the empty notice when it brings none.
 * Header choices and wish clicks go to the view model's event handlers and clickWished; a card
 * opens its product page.
 */
@Composable
fun StoreHomeRoute(viewModel: StoreViewModel) {
    val cards = remember(viewModel) { StoreCardPresenter() }
    LaunchedEffect(viewModel) {
        viewModel.commonCards.collectLatest { cards.collectFrom(it) }
    }
    val params by viewModel.paramsFlow.collectAsState()
    val loadState by cards.loadStateFlow.collectAsState()
    val isLogin by viewModel.isLoginFlow.collectAsState()
    val items = cards.items

    LazyColumn {
        item {
            StoreFilterOption(
                list = StoreFilterOrder.entries,
                checked = params?.isWaDelivery == true,
                selectedOrder = { params?.order ?: StoreFilterOrder.POPULAR },
                uiEvent = viewModel::onEvent,
            )
        }
        when {
            items.isEmpty() && loadState?.refresh is LoadState.Loading ->
                item(content = StoreScreenComposables.contentSkeleton)
            items.isEmpty() -> item(content = StoreScreenComposables.emptyContent)
            else -> items(items.size) { index ->
                // Reading through the presenter tells paging which row is shown, so the next
                // page loads as the list nears its end.
                cards[index]?.let { card -> StoreCard(card, isLogin, viewModel) }
            }
        }
    }
}

@Composable
private fun StoreCard(card: StoreCommonCardModel, isLogin: Boolean, viewModel: StoreViewModel) {
    val isWish by card.isWishFlow.collectAsState()
    StoreCommonCardView(
        model = card,
        isWishFlow = isWish,
        isLogin = isLogin,
        aspectRatio = 1f,
        trackAction = viewModel::onEvent,
        onClick = { viewModel.openUrl(it.linkUrl) },
        onWishClick = viewModel::clickWished,
    )
}

/** Holds the loaded cards as Compose state, refreshed on every page event. */
private class StoreCardPresenter : PagingDataPresenter<StoreCommonCardModel>() {
    var items: ItemSnapshotList<StoreCommonCardModel> by mutableStateOf(snapshot())
        private set

    override suspend fun presentPagingDataEvent(event: PagingDataEvent<StoreCommonCardModel>) {
        items = snapshot()
    }
}
