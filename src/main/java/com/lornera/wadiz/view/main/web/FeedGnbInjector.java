package com.lornera.wadiz.view.main.web;

/**
 * Dependency injection for the Hilt [androidx.fragment.app.Fragment]
 */
public interface FeedGnbInjector {
    /**
     * Called at most once per instance, from BaseFeedGnbWebFragment.injectOnce.
     */
    void injectFeedGnb(FeedGnbWebFragment fragment);
}
