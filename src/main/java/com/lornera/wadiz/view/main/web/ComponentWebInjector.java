/*
 * Implemented by the component that ComponentWebFragment injects through.
 */
package com.lornera.wadiz.view.main.web;

public interface ComponentWebInjector {
    void injectComponent(FeedWebViewFragment fragment);
}
