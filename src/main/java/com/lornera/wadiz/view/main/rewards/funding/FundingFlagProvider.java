package com.lornera.wadiz.view.main.rewards.funding;

/**
 * 펀딩 중 플래그 제공자. 항상 true 를 반환한다.
 */
public final class FundingFlagProvider {
    /**
     * Constant true, so any false branch on this flag is never taken.
     */
    public static boolean isEnabled() {
        return true;
    }
}
