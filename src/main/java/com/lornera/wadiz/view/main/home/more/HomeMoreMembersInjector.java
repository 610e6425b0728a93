package com.lornera.wadiz.view.main.home.more;

import app.browser.LinkContract;

import app.platform.DeviceEnvironment;

/**
 * Each method writes one fragment field directly with no null check, and injectViewModel writes
 * openContentsInterface.
 */
public final class HomeMoreMembersInjector {
    public static void injectViewModel(HomeMoreFragment injectTarget, LinkContract openContentsInterface) {
        injectTarget.openContentsInterface = openContentsInterface;
    }
    public static void injectHelper(HomeMoreFragment injectTarget, DeviceEnvironment helper) {
        injectTarget.system = helper;
    }
}
