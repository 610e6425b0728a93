/*
 * Builds the adapters, the screen-view observer and the item spacing for the home screen lists.
 * Each factory call returns a new instance, so every caller holds its own object. The adapters
 * take a map from a view-type key to a layout resource. Keys are either a ViewType number or a
 * CardType ordinal, and a null layout means the type has no layout resource.
 */
package com.lornera.wadiz.view.main.home

import android.content.Context
import androidx.fragment.app.Fragment
import app.decoration.SpaceItemDecoration
import app.ui.base.BaseComposable
import app.ui.base.BindingListAdapter
import app.ui.base.ViewType
import app.ui.base.WadizListAdapter as ComposeListAdapter
import app.ui.ext.dpToPx
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewObserver
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.model.home.search.QuickMenuItem
import com.lornera.wadiz.network.dto.home.BaseCardType
import com.lornera.wadiz.network.dto.home.CardType

object HomeCardConfigs {
    /**
     * Builds the main home feed adapter. Its keys mix ViewType numbers and CardType ordinals, so a
     * new entry needs a key that matches the item's view type. If two entries share a key, mapOf
     * keeps only the later one.
     */
    fun belveNorConfig(baseComposable: BaseComposable) = ComposeListAdapter<BaseCardType>(
        mapOf(
            ViewType.HOME_QUICK_MENU_COMPOSE_VIEW_TYPE.num to null,
            ViewType.HOME_FUNDING_COMPOSE_VIEW_TYPE.num to null,
            ViewType.HOME_FUNDING_SOON_COMPOSE_VIEW_TYPE.num to null,
            ViewType.HOME_STORE_COMPOSE_VIEW_TYPE.num to null,
            ViewType.HOME_PREORDER_COMPOSE_VIEW_TYPE.num to null,
            ViewType.HOME_MULTI_BOARD_BANNER_COMPOSE_VIEW_TYPE.num to null,
            ViewType.HOME_RECENT_CARD_LIST_COMPOSE_VIEW_TYPE.num to null,
            CardType.CARD_RECENT_SEARCH.ordinal to R.layout.layout_home_recommend_search_history,
            CardType.CURATION_RANKING.ordinal to null,
            CardType.CURATION_FUNDING.ordinal to R.layout.item_home_funding_curation,
            ViewType.HOME_COLLECTION_CARD_LIST_COMPOSE_VIEW_TYPE.ordinal to null,
            CardType.CURATION_SIMILAR.ordinal to R.layout.item_home_similar_curation,
            CardType.CURATION_PROJECT.ordinal to R.layout.item_home_curation_project,
            ViewType.HOME_SHORTS_COMPOSE_VIEW_TYPE.num to null,
            ViewType.HOME_BANNER_CAROUSEL_COMPOSE_VIEW_TYPE.num to null
        ),
        baseComposable = baseComposable
    )

    /**
     * Only key 0 is mapped, and it points to the quick-menu item layout.
     */
    fun quickMenuConfig() = BindingListAdapter<QuickMenuItem>(
        mapOf(0 to R.layout.item_quick_menu)
    )

    /**
     * Maps quick-menu and reward cards to their skeleton layouts.
     */
    fun rewardCardConfig()= BindingListAdapter<BaseCardType>(
        mapOf(
            CardType.QUICK_MENU.ordinal to R.layout.item_home_quick_menu_skeleton,
            CardType.CARD_REWARD.ordinal to R.layout.item_funding_skeleton
        )
    )

    /**
     * Returns a new observer on each call, built from the given fragment and tracer.
     */
    fun screenViewObserver(fragment: Fragment, tracerInterface: TracerInterface): ScreenViewObserver {
        return ScreenViewObserver(fragment, tracerInterface)
    }

    /**
     * Converts 24 and 0 with dpToPx and passes both to the spacing decoration.
     */
    fun itemDecoration(context: Context): SpaceItemDecoration {
        return SpaceItemDecoration(context.dpToPx(24), context.dpToPx(0))
    }
}
