package com.lornera.wadiz.view.main.rewards.preorder;

/**
 * 선주문 플래그 제공자. 항상 true 를 반환한다.
 */
public final class PreOrderFlagProvider {
    /**
     * Constant true, so any false branch on this flag is never taken.
     */
    public static boolean isEnabled() {
        return true;
    }
}
