package com.lornera.wadiz.view.main.rewards.funding;

import com.lornera.wadiz.model.rewards.RewardsModel;

import app.ui.base.BaseComposable;
import app.ui.base.ModelListAdapter;

/**
 * 펀딩 중 프래그먼트 목록 어댑터 제공자.
 */
public final class FundingRewardsProvider implements ed.c_2<ModelListAdapter<RewardsModel>> {
    /**
     * Nothing here caches the result; every call goes back to RewardsAdapterFactory.instance.
     */
    public static ModelListAdapter<RewardsModel> provideRewards(BaseComposable composable) {
        return ed.g_2.d(
                RewardsAdapterFactory.instance.createRewardsAdapter(composable)
        );
    }
}
