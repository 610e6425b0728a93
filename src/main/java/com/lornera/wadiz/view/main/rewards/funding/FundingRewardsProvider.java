package com.lornera.wadiz.view.main.rewards.funding;


import com.lornera.wadiz.model.rewards.RewardsModel;

import app.ui.base.BaseComposable;
import app.ui.base.WadizListAdapter;

/**
 * 펀딩 중 프래그먼트 목록 어댑터 제공자.
 */
public final class FundingRewardsProvider {
    /**
     * Nothing here caches the result; every call goes back to RewardsAdapterFactory.INSTANCE.
     */
    public static WadizListAdapter<RewardsModel> provideRewards(BaseComposable composable) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                RewardsAdapterFactory.INSTANCE.createRewardsAdapter(composable)
        );
    }
}
