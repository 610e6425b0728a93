/*
 * Supplies FundingSoonFragment's list adapter by passing the given BaseComposable to
 * RewardsSoonComposables.INSTANCE.buildRewardsList.
 */
package com.lornera.wadiz.view.main.rewards.soon;


import com.lornera.wadiz.model.rewards.RewardsModel;


import app.ui.base.BaseComposable;
import app.ui.base.WadizListAdapter;

/**
 * 출시 예정 프래그먼트 목록 어댑터 제공자.
 */
public final class FundingSoonRewardsProvider {
    public static WadizListAdapter<RewardsModel> provideRewards(BaseComposable composable) {
        // Throws NullPointerException if the builder returns null. Nothing here caches the result,
        // so each call goes back to the builder.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                RewardsSoonComposables.INSTANCE.buildRewardsList(composable)
        );
    }
}
