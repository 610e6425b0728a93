package com.lornera.wadiz.view.main.rewards.preorder;


import com.lornera.wadiz.model.rewards.RewardsModel;

import app.ui.base.BaseComposable;
import app.ui.base.WadizListAdapter;

/**
 * 선주문 프래그먼트 목록 어댑터 제공자.
 */
public final class PreOrderRewardsProvider {
    /**
     * Nothing here caches the result; every call goes back to PreOrderAdapterFactory.INSTANCE.
     */
    public static WadizListAdapter<RewardsModel> provideRewards(BaseComposable composable) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                PreOrderAdapterFactory.INSTANCE.createAdapter(composable)
        );
    }
}
