/*
 * Declares a single method, injectSettings, that takes a WishWebFragment.
 */
package com.lornera.wadiz.view.main.web;

public interface SettingsFragmentInjector {
    void injectSettings(WishWebFragment fragment);
}
