package com.lornera.wadiz.view.main.rewards.soon;

import com.lornera.wadiz.analytics.GaTagInterface;

import ed.c_2;

/**
 * 출시 예정 프래그먼트 GA 태그 제공자.
 */
public final class GaTagProvider implements c_2<GaTagInterface> {
    /**
     * Nothing here caches the tag; each call reads getScrollGaTag() again.
     */
    public static GaTagInterface provideGaTag() {
        return ed.g_2.d(
                RewardsSoonComposables.INSTANCE.getScrollGaTag()
        );
    }
}
