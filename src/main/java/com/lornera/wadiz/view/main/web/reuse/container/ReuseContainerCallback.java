package com.lornera.wadiz.view.main.web.reuse.container;

/**
 * Callback interface for ReuseContainer injection.
 * inject 시점에 Container를 전달받기 위한 인터페이스
 */
public interface ReuseContainerCallback {
    /**
     * This is invoked once per container, during the first onAttach of
     * WebViewContainerFragmentBase.
     */
    void onContainerReady(ReuseWebViewContainerFragment container);
}
