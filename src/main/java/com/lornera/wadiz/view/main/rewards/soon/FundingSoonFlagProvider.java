package com.lornera.wadiz.view.main.rewards.soon;

/**
 * 출시 예정 플래그 제공자. 항상 true 를 반환한다.
 */
public final class FundingSoonFlagProvider {
    /**
     * Constant true, so any false branch on this flag is never taken.
     */
    public static boolean isEnabled() {
        return true;
    }
}
