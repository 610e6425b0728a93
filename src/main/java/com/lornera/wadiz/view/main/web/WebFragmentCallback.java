package com.lornera.wadiz.view.main.web;

/**
 * Callback interface for web fragment events.
 */
public interface WebFragmentCallback {
    
    /**
     * Called when a MakerLNBWebFragment is ready.
     * 
     * @param fragment The ready fragment
     */
    void onWebFragmentReady(MakerLNBWebFragment fragment);
}
