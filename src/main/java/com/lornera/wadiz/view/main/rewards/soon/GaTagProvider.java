/*
 * Supplies the scroll GA tag from RewardsSoonComposables.INSTANCE; it takes no input.
 */
package com.lornera.wadiz.view.main.rewards.soon;


import com.lornera.wadiz.analytics.GaTagInterface;


/**
 * 출시 예정 프래그먼트 GA 태그 제공자.
 */
public final class GaTagProvider {
    public static GaTagInterface provideGaTag() {
        // A null tag makes checkNotNullFromProvides throw instead of returning null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                RewardsSoonComposables.INSTANCE.getScrollGaTag()
        );
    }
}
