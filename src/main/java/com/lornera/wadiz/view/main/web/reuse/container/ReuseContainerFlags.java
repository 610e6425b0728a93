package com.lornera.wadiz.view.main.web.reuse.container;

/**
 * Container 기반 WebView reuse 전용 플래그
 */
public final class ReuseContainerFlags {

    /**
     * Container 기반 WebView reuse 기능 활성화 여부
     */
    public static boolean isEnabled() {
        // This always returns true, so container-based reuse is always on.
        return true;
    }
}
